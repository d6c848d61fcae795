/*
 * Opens a new TableScreen only when MainScreen.playerMoney covers the entry threshold. On success
 * the chooseMoneyGroup action runs first, and only after it completes is bgBlackAlpha given N and
 * the screen switched with a 0.75 left transition; otherwise showNotice is called and the menu
 * stays.
 */
package app.game.listeners;

import app.game.transitions.Transitions;
import app.game.actions.ActionUtils;
import game.actors.SoundBank;
import c.a.a.g.r;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.f;
import c.a.a.i.a.h;

public class EnterTableListener extends h {
    public final MainScreen menu;

    public EnterTableListener(MainScreen screen) {
        super();
        this.menu = screen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        if (!SoundBank.muted) {
            SoundBank.sounds.get("click_button").f();
        }

        // Entering the table requires at least ten bet units.
        long lPlayerMoney = MainScreen.playerMoney;
        // With betUnit 100, a balance of 999 gets the notice and 1000 enters the table.
        if (lPlayerMoney > 0L && lPlayerMoney >= TableScreen.betUnit * 10L) {
            ActionUtils.runThen(this.menu.game.chooseMoneyGroup, a_2.c(0.0F, 0.0F, 0.25F, r.a), () -> {
                this.menu.game.bgBlackAlpha.N();
                this.menu.switchScreen(new TableScreen(this.menu.game), Transitions.create(0.75F, Transitions.LEFT, true, r.N));
            });

        } else {
            this.menu.game.showNotice();
        }

        return super.a(event, x, y, pointer, button);
    }
}
