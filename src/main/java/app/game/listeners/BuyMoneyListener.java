/*
 * Grants seat 0 ten bet units after a rewarded video succeeds. When the platform reports a video
 * ready, the success callback fades out the background, adds the reward to player 0's money, calls
 * showMoney and writes the total to prefs under "moneyPlayer". With no video ready, or a callback
 * reporting failure, money is unchanged.
 */
package app.game.listeners;

import app.game.GameScreen;
import game.actors.SoundBank;
import c.a.a.i.a.f;
import c.a.a.i.a.h;

public class BuyMoneyListener extends h {
    public final TableScreen game;

    public BuyMoneyListener(TableScreen screen) {
        super();
        this.game = screen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        SoundBank.sounds.get("click_button").stop();
        if (!SoundBank.muted) {
            SoundBank.sounds.get("click_button").f();
        }

        if (GameScreen.platform.isRewardedVideoReady()) {
            GameScreen.platform.requestRewardedVideo((success) -> {
                if (success) {
                    this.game.fadeOutBackground();
                    // With betUnit 100 the reward is 1000.
                    this.game.players.get(0).money += TableScreen.betUnit * 10L;
                    this.game.players.get(0).showMoney();
                    GameScreen.prefs.putLong("moneyPlayer", this.game.players.get(0).money);
                    GameScreen.prefs.flush();
                }

            });
        }

        return super.a(event, x, y, pointer, button);
    }
}
