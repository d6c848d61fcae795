/*
 * Plays seat 0's single selected card and advances the turn. After the outCardButton action, a
 * hand with exactly one faceDown card has it marked disabled and passed to takeCard; once the
 * a_2.a(0.5) action on tableGroup ends, every seat's played cards are laid out by seat index and
 * currentSeat moves on. The round then ends with showBaiEffect and fireworks when tryAutoDiscard
 * succeeds, offers the meld step when seat 0 has played four cards, or deals the next card.
 */
package app.game.listeners;

import app.cards.Card;
import app.game.GameScreen;
import app.game.actions.ActionUtils;
import c.a.a.e.b_2;
import c.a.a.g.r;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.f;
import c.a.a.i.a.h;

public class OutCardListener extends h {
    public final TableScreen game;

    public OutCardListener(TableScreen foScreen) {
        super();
        this.game = foScreen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        game.outCardButton.c(1);

        ActionUtils.runThen(game.outCardButton, a_2.c(0.6F, 0.6F, 0.1F, r.N), () -> {
            game.outCardButton.f(0.7F);
            int iFaceDownCards = 0;
            Card foDisabledCard = null;

            for (Card foCard : game.players.get(0).getHand()) {
                if (foCard.faceDown) {
                    ++iFaceDownCards;
                    foDisabledCard = foCard;
                }
            }

            // A card is only played when exactly one card is selected.
            if (iFaceDownCards == 1) {
                // foDisabledCard is non-null here, since a count of one means the loop assigned
                // it; with zero or several selected cards nothing is played, though the event is
                // still logged.
                foDisabledCard.disabled = true;
                foDisabledCard.sprite.v();
                foDisabledCard.sprite.a(b_2.c_4);
                game.players.get(0).takeCard(game.currentSeat, foDisabledCard, game.players.get(0));
                game.outCardButton.c(false);
                ActionUtils.runThen(game.tableGroup, a_2.a(0.5F), () -> {
                    for(int i = 0; i < game.players.size(); ++i) {
                        game.players.get(i).layoutPlayedCards(i);
                    }

                    ++game.currentSeat;

                    // tryAutoDiscard is called once on every path: inside this branch when four
                    // cards are played, otherwise in the else-if test.
                    if (game.players.get(0).playedCards.size() == 4) {
                        if (game.tryAutoDiscard()) {
                            game.players.get(0).showOpponentMelds(game.players.get(0), 0, null);
                            game.round.dealIndex = 0;
                            game.currentSeat = 0;
                            game.round.hideDeck();
                            game.newGameButton.d(1000);
                            game.newGameButton.c(true);
                            game.showBaiEffect(game.players.get(0));
                            game.fireworksEnabled = true;
                            game.launchFireworks(GameScreen.worldWidth / 2, GameScreen.worldHeight / 2);
                        } else {
                            // With four played cards and no automatic finish, disabled hand cards
                            // get enableFlip, haPhomButton gets c(true) and the melds found by
                            // evaluateHand with true are marked faceDown, so HaPhomListener
                            // collects them as its selection.
                            for (Card foCard : game.players.get(0).getHand()) {
                                if (foCard.disabled) {
                                    foCard.enableFlip();
                                }
                            }

                            game.haPhomButton.c(true);
                            game.players.get(0).evaluateHand(null, true, null);
                            for (Card foCard : game.players.get(0).meldedCards) {
                                foCard.faceDown = true;
                                // The (0, -40) offset is matched by the (0, 40) that
                                // HaPhomListener applies to faceDown cards.
                                ActionUtils.runThen(foCard.sprite, a_2.a(0.0F, -40.0F, 0.2F, r.a), null);
                            }
                        }
                    } else if (game.tryAutoDiscard()) {
                        game.players.get(0).showOpponentMelds(game.players.get(0), 0, null);
                        game.round.dealIndex = 0;
                        game.currentSeat = 0;
                        game.round.hideDeck();
                        game.newGameButton.d(1000);
                        game.newGameButton.c(true);
                        game.showBaiEffect(game.players.get(0));
                        game.fireworksEnabled = true;
                        game.launchFireworks(GameScreen.worldWidth / 2, GameScreen.worldHeight / 2);
                    } else {
                        game.dealNextCard();
                    }

                });
            }

            GameScreen.platform.logFirebaseEvent("button out card");
        });
        return super.a(event, x, y, pointer, button);
    }
}
