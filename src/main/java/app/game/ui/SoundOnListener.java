package app.game.ui;

import app.game.actions.ActionUtils;
import game.actors.SoundBank;
import c.a.a.g.r;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.f;
import c.a.a.i.a.h;

public class SoundOnListener extends h {
    public final MenuOverlay screen;

    public SoundOnListener(MenuOverlay screen) {
        this.screen = screen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        SoundBank.muted = false;
        // The two toggles get the opposite values from those SoundOffListener gives.
        screen.soundToggleOff.c(false);
        screen.soundToggleOn.c(true);
        // 530 is the toggle's 400 plus the 130 createActors uses for the circle; SoundOffListener
        // sends it back to 400.
        ActionUtils.runThen(screen.soundCircle,
                a_2.b(530f, 197f, 0.25f, r.j), null);
        return super.a(event, x, y, pointer, button);
    }
}
