/*
 * Handles the music toggle's on position. It calls f() on the "sound_background" entry, the same
 * call the other listeners make on their click and tick sounds, and makes musicToggleOn the toggle
 * set true.
 */
package app.game.ui;

import app.game.actions.ActionUtils;
import game.actors.SoundBank;
import c.a.a.g.r;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.f;
import c.a.a.i.a.h;

public class MusicOnListener extends h {
    public final MenuOverlay screen;

    public MusicOnListener(MenuOverlay screen) {
        this.screen = screen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        SoundBank.sounds.get("sound_background").f();
        screen.musicToggleOff.c(false);
        screen.musicToggleOn.c(true);
        // 530 is the toggle's 400 plus createActors' 130 circle offset; MusicOffListener returns
        // the circle to 400.
        ActionUtils.runThen(screen.musicCircle,
                a_2.b(530f, 332f, 0.25f, r.j), null);
        return super.a(event, x, y, pointer, button);
    }
}
