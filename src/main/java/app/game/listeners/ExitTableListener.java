/*
 * Charges ten bet units for leaving the table and returns to a new MainScreen with a 0.75 right
 * transition. The charge is taken from the value stored under "moneyPlayer", not from the live
 * players list, and the result is flushed before the screen switches.
 */
package app.game.listeners;

import app.game.GameScreen;
import app.game.transitions.Transitions;
import game.actors.SoundBank;
import c.a.a.g.r;
import c.a.a.i.a.f;
import c.a.a.i.a.h;

public class ExitTableListener extends h {
    public final TableScreen game;

    public ExitTableListener(TableScreen foScreen) {
        super();
        this.game = foScreen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        if (!SoundBank.muted) {
            SoundBank.sounds.get("click_button").f();
        }

        // Leaving the table costs ten bet units; the stored money never goes below zero.
        long lCurrentMoney = GameScreen.prefs.getLong("moneyPlayer") - TableScreen.betUnit * 10L;
        // With 500 stored and betUnit 100 the result is -500, so 0 is stored; with 1500 stored,
        // 500 is kept.
        if (lCurrentMoney < 0L) {
            GameScreen.prefs.putLong("moneyPlayer", 0L);
        } else {
            GameScreen.prefs.putLong("moneyPlayer", lCurrentMoney);
        }

        GameScreen.prefs.flush();
        this.game.switchScreen(new MainScreen(this.game.game), Transitions.create(0.75F, Transitions.RIGHT, true, r.N));
        return super.a(event, x, y, pointer, button);
    }
}
