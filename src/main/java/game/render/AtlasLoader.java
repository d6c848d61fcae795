package game.render;

import c.a.a.e.a.q;
import c.a.a.f_2;

/**
 * Loads a texture atlas from the internal files.
 */
public class AtlasLoader {

    public static q load(String name) {
        return new q(f_2.e.a(name));
    }
}
