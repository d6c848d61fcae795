package app.game.assets;

import c.a.a.b.b;
import game.actors.SoundBank;

/**
 * Shared assets that outlive a screen.
 */
public class GameAssets {

    /** Stops every sound and lets them go. */
    public static void dispose() {
        for (b sound : SoundBank.sounds.values()) {
            sound.stop();
        }
        SoundBank.sounds.clear();
    }
}
