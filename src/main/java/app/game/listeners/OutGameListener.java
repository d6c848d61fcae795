/*
 * Mid-round, goes straight to a new MainScreen with a 0.75 right transition; once roundDone is
 * set, as NewGameListener and NextRoundListener do, it instead adds blackAlphaBackground and
 * outGameGroup to tableGroup and runs a_2.c(1, 1, 0.5, r.O) on the group, which ContinueListener
 * later acts on.
 */
package app.game.listeners;

import app.game.transitions.Transitions;
import game.actors.SoundBank;
import c.a.a.g.r;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.f;
import c.a.a.i.a.h;

public class OutGameListener extends h {
    public final TableScreen game;

    public OutGameListener(TableScreen foScreen) {
        super();
        this.game = foScreen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        if (!SoundBank.muted) {
            SoundBank.sounds.get("click_button").f();
        }

        if (!this.game.roundDone) {
            this.game.switchScreen(new MainScreen(this.game.game), Transitions.create(0.75F, Transitions.RIGHT, true, r.N));
        } else {
            this.game.tableGroup.b(this.game.blackAlphaBackground);
            this.game.tableGroup.b(this.game.outGameGroup);
            this.game.outGameGroup.d(1000);
            this.game.outGameGroup.a(a_2.c(
                    1.0F,
                    1.0F,
                    0.5F,
                    r.O));
        }

        return super.a(event, x, y, pointer, button);
    }
}
