/*
 * Handles the sound toggle's off position. It sets SoundBank.muted, makes soundToggleOff the
 * toggle set true, and moves soundCircle back over 0.25f.
 */
package app.game.ui;

import app.game.actions.ActionUtils;
import game.actors.SoundBank;
import c.a.a.g.r;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.f;
import c.a.a.i.a.h;

public class SoundOffListener extends h {
    public final MenuOverlay screen;

    public SoundOffListener(MenuOverlay screen) {
        this.screen = screen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        // Every click and tick handler checks muted before playing, but "sound_background" is left
        // to the music listeners.
        SoundBank.muted = true;
        screen.soundToggleOn.c(false);
        screen.soundToggleOff.c(true);
        // 400,197 sits by the toggles placed at 400,195; SoundOnListener sends the circle to
        // 530,197.
        ActionUtils.runThen(screen.soundCircle,
                a_2.b(400f, 197f, 0.25f, r.j), null);
        return super.a(event, x, y, pointer, button);
    }
}
