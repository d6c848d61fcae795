/*
 * Looks up an atlas region by name, or by name and index, and wraps a found region in a new
 * c.a.a.i.a.b.d_2. A missing region is logged through GameScreen.platform and returns null, so
 * callers must check the result.
 */
package game.render;

import app.game.GameScreen;
import c.a.a.e.a.q;

public class TextureRegions {

    public static c.a.a.i.a.b.d_2 findRegion(q atlas, String region) {
        q.a_2 textureRegion = atlas.b(region);
        if (textureRegion == null) {
            GameScreen.platform.logMessage("atlas " + atlas.toString() + "find region " + region + " not found");
            return null;
        } else
            return new c.a.a.i.a.b.d_2(textureRegion);
    }

    public static c.a.a.i.a.b.d_2 findRegionAt(q atlas, String region, int index) {
        q.a_2 textureRegion = atlas.a(region, index);
        if (textureRegion == null) {
            GameScreen.platform.logMessage("atlas " + atlas.toString() + "find region " + region + " not found");
            return null;
        } else
            return new c.a.a.i.a.b.d_2(textureRegion);
    }
    
}
