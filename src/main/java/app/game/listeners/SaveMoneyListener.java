/*
 * Saves seat 0's live money under "moneyPlayer", flushes, and returns to a new MainScreen with a
 * 0.75 right transition, with no leaving charge, unlike ExitTableListener. Before that, chooseChip
 * on the shared MenuOverlay is placed relative to chip10.
 */
package app.game.listeners;

import app.game.GameScreen;
import app.game.transitions.Transitions;
import app.game.ui.MenuOverlay;
import game.actors.SoundBank;
import c.a.a.g.r;
import c.a.a.i.a.f;
import c.a.a.i.a.h;

public class SaveMoneyListener extends h {
    public final TableScreen game;

    public SaveMoneyListener(TableScreen foScreen) {
        super();
        this.game = foScreen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        if (!SoundBank.muted) {
            SoundBank.sounds.get("click_button").f();
        }

        MenuOverlay overlay = this.game.game;
        // The offset is 16 below each of chip10's J and K: if they give 200 and 100, c receives
        // 184 and 84.
        overlay.chooseChip.c(overlay.chip10.J() - 16.0F, overlay.chip10.K() - 16.0F);
        GameScreen.prefs.putLong("moneyPlayer", this.game.players.get(0).money);
        GameScreen.prefs.flush();
        this.game.switchScreen(new MainScreen(this.game.game), Transitions.create(0.75F, Transitions.RIGHT, true, r.h));
        return super.a(event, x, y, pointer, button);
    }
}
