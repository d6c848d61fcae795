/*
 * Resets the table and deals a new round. Every player is cleared, card backs and faces get fixed
 * values derived from worldWidth and worldHeight, the deck is shuffled and fanned out, round
 * indices, labels, gain and loss groups, pot and effects are reset, and turnCounter is raised for
 * the "VÁN" title. When the title's a_2.b action ends, f is called on laser_off unless muted,
 * newRoundEffect is shown, and after runSequence on tableGroup with 0.75 the next card is dealt.
 */
package app.game.listeners;

import app.cards.Card;
import app.cards.Deck;
import app.cards.PhomTable;
import app.game.GameScreen;
import app.game.actions.ActionUtils;
import game.actors.SoundBank;
import game.cards.Fonts;
import c.a.a.g.r;
import c.a.a.i.a.b.d_2;
import c.a.a.i.a.f;
import c.a.a.i.a.h;
import c.a.a.i.a.j;

public class NewGameListener extends h {
    public final TableScreen game;

    public NewGameListener(TableScreen foScreen) {
        super();
        this.game = foScreen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        GameScreen.platform.logFirebaseEvent("button new game");
        this.game.roundDone = true;
        // The test uses the count before its increment below, so turnCounter 3 makes the
        // showFullscreenIfDue call and the title then reads VÁN 4; 0, 3, 6 and so on qualify.
        if (this.game.turnCounter % 3 == 0) {
            GameScreen.platform.showFullscreenIfDue();
        }

        for (PhomTable foPlayer : this.game.players) {
            foPlayer.clearAll();
            foPlayer.tooManyCards = false;
        }

        for (Card foCard : Deck.cardBacks) {
            foCard.sprite.f(0.7F);
            foCard.sprite.c(true);
            foCard.sprite.e(1);
            foCard.sprite.c(1);
            // Backs get worldWidth / 2 - 50 and worldHeight / 2 - 100; in an 800 by 480 world that
            // is 350 and 140, while the faces below get 400 and 240.
            foCard.sprite.c((float)(GameScreen.worldWidth / 2 - 50), (float)(GameScreen.worldHeight / 2 - 100));
        }

        this.game.round.shuffleDeck();
        this.game.round.fanOutDeck();
        for (Card foCard : Deck.cardFaces) {
            foCard.disabled = false;
            foCard.faceDown = false;
            foCard.sprite.c(true);
            foCard.sprite.a(j.enabled);
            foCard.sprite.a(c.a.a.e.b_2.a);
            foCard.sprite.d(0.0F, 0.7F);
            foCard.sprite.e(10);
            foCard.sprite.c(1);
            foCard.sprite.c((float)(GameScreen.worldWidth / 2), (float)(GameScreen.worldHeight / 2));
        }

        for (d_2 foCard : this.game.rateButtons) {
            foCard.c(false);
        }

        // GetCardListener reads Deck.cardFaces and Deck.cardBacks at these indices, so the next
        // draw starts from index 0.
        this.game.round.cardIndex = 0;
        this.game.round.dealIndex = 0;
        // Both labels return to one bet unit, the amount EatCardListener pays unless seat 3 has
        // played four cards.
        this.game.gainLabel.a((CharSequence)("+$" + Fonts.formatNumber(TableScreen.betUnit)));
        this.game.lossLabelSeat1.a((CharSequence)("-$" + Fonts.formatNumber(TableScreen.betUnit)));
        this.game.gainGroup.c(false);
        this.game.lossGroupSeat1.c(false);
        this.game.lossGroupSeat2.c(false);
        this.game.lossGroupSeat3.c(false);
        this.game.lossGroupSeat0.c(false);
        this.game.lossGroupSeat4.c(false);
        this.game.lossGroupSeat5.c(false);
        ++this.game.turnCounter;
        this.game.titleLabel.c((float)(GameScreen.worldWidth / 2 - 50), -100.0F);
        this.game.titleLabel.a((CharSequence)("VÁN " + this.game.turnCounter));
        this.game.pot = 0L;
        this.game.winEffect.N();
        this.game.fireworkEffect.N();
        this.game.momLeft.N();
        this.game.momMiddle.N();
        this.game.momRight.N();
        this.game.newGameButton.c(false);
        this.game.resetEffects();
        this.game.fireworksEnabled = false;
        if (!SoundBank.muted) {
            SoundBank.sounds.get("click_button").f();
        }

        this.game.tableGroup.b(this.game.titleLabel);
        ActionUtils.runThen(this.game.titleLabel, c.a.a.i.a.a.a_2.b(
                (float)(GameScreen.worldWidth / 2 - 50),
                (float)(GameScreen.worldHeight / 2 - 80),
                1.0F,
                r.j), () -> {
            if (!SoundBank.muted) {
                SoundBank.sounds.get("laser_off").f();
            }

            this.game.titleLabel.N();
            this.game.newRoundEffect.show((float)(GameScreen.worldWidth / 2), (float)(GameScreen.worldHeight / 2 - 50));
            ActionUtils.runSequence(this.game.tableGroup, 0.75F, () -> {
                this.game.round.dealNext();
                // outCardButton gets c(true) only if dealNext leaves seat 0 as currentSeat.
                if(this.game.currentSeat == 0){
                    this.game.outCardButton.c(true);
                }
            });
        });
        return super.a(event, x, y, pointer, button);
    }
}
