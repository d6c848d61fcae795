/*
 * Draws the next card for seat 0: the face card at round.cardIndex is placed beside seat 0's last
 * table card and added to the hand, the back card at round.dealIndex is added through addCard, and
 * currentCard leaves the hand. Hand cards are set to j.disabled while the getCardButton action and
 * then the back card's a_2.b and a_2.c actions run; the final callback calls animateDiscard,
 * re-enables the hand, re-evaluates and re-lays it out, and calls f on "ohh" when tryAutoDiscard
 * returns true.
 */
package app.game.listeners;

import app.cards.Card;
import app.cards.Deck;
import app.game.GameScreen;
import app.game.actions.ActionUtils;
import game.actors.SoundBank;
import c.a.a.g.r;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.b.d_2;
import c.a.a.i.a.f;
import c.a.a.i.a.h;
import c.a.a.i.a.j;

public class GetCardListener extends h {
    public final TableScreen game;

    public GetCardListener(TableScreen foScreen) {
        super();
        this.game = foScreen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        game.getCardButton.a(j.disabled);
        game.sortCardButton.a(j.enabled);
        game.anPhomButton.c(false);
        // Requires seat 0 to have at least one table card; an empty list makes get(size - 1) throw
        // IndexOutOfBoundsException.
        float fLastCardX = game.players.get(0).getTableCards().get(game.players.get(0).getTableCards().size() - 1).sprite.J();
        TableScreen.drawnCardY = game.players.get(0).getTableCards().get(game.players.get(0).getTableCards().size() - 1).sprite.K();
        d_2 newCardDraw = Deck.cardBacks.get(game.round.dealIndex).sprite;
        d_2 drawnCard = Deck.cardFaces.get(game.round.cardIndex).sprite;
        // The face card gets 70 more than fLastCardX, so a last card at 300 gives 370.
        drawnCard.c(fLastCardX + 70.0F, TableScreen.drawnCardY);
        drawnCard.d(0.0F, 0.9F);
        drawnCard.d(1000);
        newCardDraw.d(1000);
        Deck.cardFaces.get(game.round.cardIndex).enableFlip();
        game.players.get(0).addCard(Deck.cardBacks.get(game.round.dealIndex));
        game.players.get(0).addToHand(Deck.cardFaces.get(game.round.cardIndex));
        game.tableGroup.b(drawnCard);
        game.players.get(0).getHand().remove(game.currentCard);

        for(Card c : game.players.get(0).getHand()) {
            c.sprite.a(j.disabled);
        }

        game.getCardButton.c(1);
        if (!SoundBank.muted) {
            SoundBank.sounds.get("get_card").f();
        }

        ActionUtils.runThen(game.getCardButton, a_2.c(0.5F, 0.5F, 0.2F, r.N), () -> {
            game.getCardButton.f(0.7F);
            game.getCardButton.c(false);
            game.outCardButton.c(true);
            // The target's second value is read from the static TableScreen.drawnCardY when this
            // callback runs, while fLastCardX was captured at press time.
            ActionUtils.runAllParallelThen(
                    newCardDraw,
                    () -> {
                        game.animateDiscard(drawnCard, newCardDraw);
                        game.getCardButton.a(j.enabled);

                        for(Card c : game.players.get(0).getHand()) {
                            c.sprite.a(j.enabled);
                        }

                        game.players.get(0).evaluateHand(null, false, null);
                        game.players.get(0).dealAnimation();
                        if (game.tryAutoDiscard()) {
                            if (!SoundBank.muted) {
                                SoundBank.sounds.get("ohh").f();
                            }
                        }

                    },
                    a_2.b(fLastCardX + 70.0F, TableScreen.drawnCardY, 0.3F,
                            r.a),
                    a_2.c(0.9F, 0.9F, 0.3F,
                            r.a));
        });
        GameScreen.platform.logFirebaseEvent("button get card");
        // Both indices advance as soon as the press is handled, before the animations end; the
        // callbacks use the sprites already captured in newCardDraw and drawnCard, so they are not
        // affected.
        game.round.dealIndex++;
        game.round.cardIndex++;
        return super.a(event, x, y, pointer, button);
    }
}
