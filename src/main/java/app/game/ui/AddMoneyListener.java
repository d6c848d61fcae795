/*
 * Handles the yes button of the notice popup. It plays a click unless muted, then passes
 * noticeGroup to ActionUtils.runThen with an a_2.c action (0f, 0f, 0.35f). The callback touches
 * either the chooser or the backdrop. If a rewarded video is ready, it requests one, and the
 * video's result resyncs the stored balance, MainScreen.playerMoney and the money label.
 */
package app.game.ui;

import app.game.listeners.MainScreen;
import app.game.actions.ActionUtils;
import game.actors.SoundBank;
import game.cards.Fonts;
import app.game.GameScreen;
import c.a.a.g.r;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.f;
import c.a.a.i.a.h;

public class AddMoneyListener extends h {
    public final MenuOverlay screen;

    public AddMoneyListener(MenuOverlay screen) {
        this.screen = screen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        if (!SoundBank.muted) {
            SoundBank.sounds.get("click_button").f();
        }

        ActionUtils.runThen(screen.noticeGroup,
                a_2.c(0f, 0f, 0.35f, r.a),
                () -> {
                    // GiftListener sets chooserOpen to false, which sends a gift notice down the
                    // bgBlackAlpha branch instead of the chooser branch.
                    if (screen.chooserOpen) {
                        screen.chooseMoneyGroup.d(1000);
                    } else {
                        screen.bgBlackAlpha.N();
                    }

                    // When no rewarded video is ready, stored money and the label stay unchanged.
                    if (GameScreen.platform.isRewardedVideoReady()) {
                        GameScreen.platform.requestRewardedVideo(success -> {
                            if (success) {
                                // A successful video adds 1000 * 1000 = 1,000,000 to
                                // "moneyPlayer", so 250,000 becomes 1,250,000; flush persists it
                                // before the reads below.
                                GameScreen.prefs.putLong("moneyPlayer",
                                        GameScreen.prefs.getLong("moneyPlayer") +
                                                1000 * 1000);
                                GameScreen.prefs.flush();
                            }
                            // This runs whether or not the video succeeded, so playerMoney and the
                            // label are always reloaded from prefs.
                            MainScreen.playerMoney = GameScreen.prefs.getLong("moneyPlayer");
                            MainScreen.moneyLabel.a((CharSequence) ("$" + Fonts.formatNumber(GameScreen.prefs.getLong("moneyPlayer"))));
                        });
                    }
                }
        );

        return super.a(event, x, y, pointer, button);
    }
}
