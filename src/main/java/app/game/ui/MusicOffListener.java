/*
 * Handles the music toggle's off position in the settings popup. It calls pause() on the
 * "sound_background" entry of SoundBank.sounds and swaps the c(false)/c(true) pair so
 * musicToggleOff is the one set true.
 */
package app.game.ui;

import app.game.actions.ActionUtils;
import game.actors.SoundBank;
import c.a.a.g.r;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.f;
import c.a.a.i.a.h;

public class MusicOffListener extends h {
    public final MenuOverlay screen;

    public MusicOffListener(MenuOverlay screen) {
        this.screen = screen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        SoundBank.sounds.get("sound_background").pause();
        screen.musicToggleOn.c(false);
        screen.musicToggleOff.c(true);
        // Moves musicCircle to 400,332 over 0.25f; MusicOnListener sends it to 530 on the same
        // row.
        ActionUtils.runThen(screen.musicCircle,
                a_2.b(400f, 332f, 0.25f, r.j), null);
        return super.a(event, x, y, pointer, button);
    }
}
