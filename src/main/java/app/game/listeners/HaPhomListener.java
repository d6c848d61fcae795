/*
 * Lays down seat 0's faceDown cards: they are gathered into selectedCards, and after the
 * haPhomButton action showOpponentMelds receives them. If the hand is then empty, round.dealIndex
 * and currentSeat go to 0 and newGameButton gets c(true); any remaining cards lead to dealNextCard
 * instead.
 */
package app.game.listeners;

import app.cards.Card;
import app.game.GameScreen;
import app.game.actions.ActionUtils;
import c.a.a.g.r;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.f;
import c.a.a.i.a.h;

import java.util.ArrayList;

public class HaPhomListener extends h {
    public final TableScreen game;

    public HaPhomListener(TableScreen foScreen) {
        super();
        this.game = foScreen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        game.haPhomButton.c(1);
        game.haPhomButton.c(false);
        // The list is built before any faceDown flag is cleared, so the callback gets the cards
        // selected at press time whatever order the actions finish in.
        final ArrayList<Card> selectedCards = new ArrayList();
        for (Card foCard : game.players.get(0).getHand()) {
            if (foCard.faceDown) {
                selectedCards.add(foCard);
            }
        }

        ActionUtils.runThen(game.haPhomButton, a_2.c(0.6F, 0.6F, 0.1F, r.N), () -> {
            game.haPhomButton.f(0.7F);
            game.players.get(0).showOpponentMelds(game.players.get(0), 0, selectedCards);
            if (game.players.get(0).getHand().size() == 0) {
                game.round.dealIndex = 0;
                game.currentSeat = 0;
                game.newGameButton.d(1000);
                game.newGameButton.c(true);
            } else {
                game.dealNextCard();
            }

        });

        GameScreen.platform.logFirebaseEvent("button ha phom");

        for (final Card foCard : game.players.get(0).getHand()) {
            if (foCard.faceDown) {
                // Each selected card runs a_2.a(0, 40, 0.25), the opposite offset to the (0, -40)
                // OutCardListener gives melded cards, and is unselected only when that action
                // ends.
                ActionUtils.runThen(foCard.sprite,
                        a_2.a(
                                0.0F,
                                40.0F,
                                0.25F),
                        () -> {
                            foCard.faceDown = false;
                        });
            }
        }

        return super.a(event, x, y, pointer, button);
    }
}
