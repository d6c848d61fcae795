/*
 * Moves a card from seat 3 to seat 0 and pays for it: the pot passes from seat 3 to seat 0 with an
 * emote on each side, currentCard and pickedCard leave seat 3's played cards and discards,
 * pickedCard joins seat 0, and moveCardBetween and dealAnimation update the table. Finally
 * anPhomButton and getCardButton get c(false) and outCardButton gets c(true).
 */
package app.game.listeners;

import app.cards.Card;
import app.cards.TableHelpers;
import app.game.actions.ActionUtils;
import game.actors.SoundBank;
import game.cards.Fonts;
import c.a.a.g.r;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.f;
import c.a.a.i.a.h;
import c.a.a.i.a.j;

public class EatCardListener extends h {
    public final TableScreen game;

    public EatCardListener(TableScreen foScreen) {
        super();
        this.game = foScreen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        SoundBank.sounds.get("eat_card").stop();
        if (!SoundBank.muted) {
            SoundBank.sounds.get("eat_card").f();
        }

        game.anPhomButton.c(1);
        game.sortCardButton.a(j.enabled);

        ActionUtils.runThen(game.anPhomButton, a_2.c(0.6F, 0.6F, 0.1F, r.N), () -> {
            game.anPhomButton.f(0.7F);
        });

        // Clearing faceDown drops any selection in seat 0's hand, since OutCardListener and
        // HaPhomListener treat faceDown cards as the selected ones.
        for (Card foCard : game.players.get(0).getHand()) {
            foCard.faceDown = false;
        }

        // With four cards played by seat 3, the eat is paid four bet units; betUnit 100 gives 400
        // on both labels.
        long lPot = TableScreen.betUnit;
        // Otherwise the labels keep their text; NewGameListener sets both to one bet unit, which
        // matches lPot here.
        if (game.players.get(3).playedCards.size() == 4) {
            lPot = TableScreen.betUnit * 4L;
            game.gainLabel.a((CharSequence)("+$" + Fonts.formatNumber(lPot)));
            game.lossLabelSeat1.a((CharSequence)("-$" + Fonts.formatNumber(lPot)));
        }

        // The amount the labels show passes from seat 3 to seat 0.
        TableHelpers.addChips(game.players.get(0), lPot);
        TableHelpers.deductChips(game.players.get(3), lPot);
        TableHelpers.showEmote(game.players.get(0), game.gainGroup, game.tableGroup);
        TableHelpers.showEmote(game.players.get(3), game.lossGroupSeat1, game.tableGroup);
        game.players.get(3).playedCards.remove(game.currentCard);
        game.players.get(3).discards.remove(game.pickedCard);
        game.players.get(0).addCard(game.pickedCard);
        game.currentCard.sprite.f(0.9F);
        game.pickedCard.sprite.d(0.0F, 0.9F);
        game.moveCardBetween(game.players.get(0), game.players.get(3), 0, true);
        game.players.get(0).dealAnimation();
        game.anPhomButton.c(false);
        game.getCardButton.c(false);
        game.outCardButton.c(true);
        return super.a(event, x, y, pointer, button);
    }
}
