/*
 * Re-sorts seat 0's hand: after the sortCardButton action, evaluateHand(null, false, null) and
 * dealAnimation run, the press is logged, and faceDown is cleared on every hand card.
 */
package app.game.listeners;

import app.cards.Card;
import app.game.GameScreen;
import app.game.actions.ActionUtils;
import game.actors.SoundBank;
import c.a.a.g.r;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.f;
import c.a.a.i.a.h;

public class SortCardListener extends h {
    public final TableScreen game;

    public SortCardListener(TableScreen foScreen) {
        super();
        this.game = foScreen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        game.sortCardButton.c(1);
        if (!SoundBank.muted) {
            SoundBank.sounds.get("sort_card").f();
        }

        ActionUtils.runThen(game.sortCardButton, a_2.c(0.6F, 0.6F, 0.1F, r.N), () -> {
            game.sortCardButton.f(0.7F);
            game.players.get(0).evaluateHand(null, false, null);
            game.players.get(0).dealAnimation();
            GameScreen.platform.logFirebaseEvent("button sort card");
            // Clearing comes after evaluateHand and drops any selection, so OutCardListener and
            // HaPhomListener find no faceDown card until faceDown is set again.
            for(Card c : game.players.get(0).getHand()) {
                c.faceDown = false;
            }
        });
        return super.a(event, x, y, pointer, button);
    }
}
