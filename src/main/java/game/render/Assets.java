package game.render;

import c.a.a.e.a.d_2;
import c.a.a.f_2;

/**
 * Loads shared assets from the internal files.
 */
public class Assets {

    public static d_2 loadFont(String name) {
        return new d_2(f_2.e.a(name));
    }
}
