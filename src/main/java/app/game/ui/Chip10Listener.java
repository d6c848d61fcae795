/*
 * Handles a tap on the 10 chip. It plays the tick sound unless muted, then either raises the
 * "notice_popup" notice when money is short or moves the chooseChip marker onto this chip. Either
 * way it then sets the bet unit.
 */
package app.game.ui;

import app.game.listeners.MainScreen;
import game.actors.SoundBank;
import app.game.listeners.TableScreen;
import c.a.a.i.a.f;
import c.a.a.i.a.h;

public class Chip10Listener extends h {
    public final MenuOverlay screen;

    public Chip10Listener(MenuOverlay screen) {
        this.screen = screen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        if (!SoundBank.muted) {
            SoundBank.sounds.get("tick_chip").f();
        }

        // The floor is ten bet units, 10 * 10,000 = 100,000, which matches the top-up floor in
        // ResetMoneyListener; 99,999 shows the notice.
        if (MainScreen.playerMoney < 100 * 1000L) {
            screen.setNoticeAction(MenuOverlay.atlas.b("notice_popup"));
            screen.showNotice();
        } else {
            screen.chooseChip.c(screen.chip10.J() - 16, screen.chip10.K() - 16);
            screen.chip10.d(1000);
        }
        // 10 * 1000 = 10,000, the same unit showChooser and ResetMoneyListener fall back to.
        TableScreen.betUnit = 10 * 1000L;
        return super.a(event, x, y, pointer, button);
    }
}
