/*
 * Handles the no button of the notice popup. After a click sound, unless muted, it passes
 * noticeGroup to ActionUtils.runThen with an a_2.c action. The callback either tops up a low
 * balance on the chooser path or touches bgBlackAlpha, and then resets the chip selection to the
 * 10 chip.
 */
package app.game.ui;

import app.game.listeners.MainScreen;
import app.game.actions.ActionUtils;
import game.actors.SoundBank;
import game.cards.Fonts;
import app.game.GameScreen;
import app.game.listeners.TableScreen;
import c.a.a.g.r;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.f;
import c.a.a.i.a.h;

public class ResetMoneyListener extends h {
    public final MenuOverlay screen;

    public ResetMoneyListener(MenuOverlay screen) {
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
                    if (screen.chooserOpen) {
                        screen.chooseMoneyGroup.d(1000);
                        // The top-up raises the balance only to a floor of 100,000: a stored
                        // 40,000 becomes 100,000, while 150,000 is left unchanged.
                        if (GameScreen.prefs.getLong("moneyPlayer") < 100 * 1000L) {
                            MainScreen.playerMoney = 100 * 1000L;
                            GameScreen.prefs.putLong("moneyPlayer", 100 * 1000L);
                            GameScreen.prefs.flush();
                            MainScreen.playerMoney = GameScreen.prefs.getLong("moneyPlayer");
                            // The label is built from the constant, which equals the value just
                            // stored.
                            MainScreen.moneyLabel.a((CharSequence) ("$" + Fonts.formatNumber(100 * 1000L)));
                        }
                    } else {
                        screen.bgBlackAlpha.N();
                    }

                    // Both branches end on the 10 chip with betUnit 10,000, whose ten-unit floor
                    // of 100,000 the top-up above meets.
                    screen.chooseChip.c(screen.chip10.J() - 16, screen.chip10.K() - 16);
                    screen.chip10.d(1000);
                    TableScreen.betUnit = 10 * 1000L;
                }
        );

        return super.a(event, x, y, pointer, button);
    }
}
