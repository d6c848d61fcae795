/*
 * Starts another round at the same table: it raises turnCounter for the "VÁN" title, shuffles and
 * fans out the deck, and, after the title's a_2.b action and runSequence with 0.75, calls
 * dealNext. Unlike NewGameListener it does not clear players, reset Deck cards, zero
 * round.cardIndex and round.dealIndex, or reset labels, pot and effects.
 */
package app.game.listeners;

import app.game.GameScreen;
import app.game.actions.ActionUtils;
import game.actors.SoundBank;
import c.a.a.g.r;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.f;
import c.a.a.i.a.h;

public class NextRoundListener extends h {
    public final TableScreen game;

    public NextRoundListener(TableScreen foScreen) {
        super();
        this.game = foScreen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        // divideButton gets c(false) here; NewGameListener does not touch it.
        this.game.divideButton.c(false);
        // Marking the round done makes OutGameListener show outGameGroup instead of switching
        // straight to MainScreen.
        this.game.roundDone = true;
        // Raised before the title text is built, so a counter of 1 shows VÁN 2.
        ++this.game.turnCounter;
        this.game.titleLabel.c((float)(GameScreen.worldWidth / 2 - 50), -100.0F);
        this.game.titleLabel.a((CharSequence)("VÁN " + this.game.turnCounter));
        this.game.round.shuffleDeck();
        this.game.round.fanOutDeck();
        this.game.tableGroup.b(this.game.titleLabel);
        if (!SoundBank.muted) {
            SoundBank.sounds.get("click_button").f();
        }

        ActionUtils.runThen(this.game.titleLabel, a_2.b(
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
                if(this.game.currentSeat == 0){
                    this.game.outCardButton.c(true);
                }
            });
        });
        return super.a(event, x, y, pointer, button);
    }
}
