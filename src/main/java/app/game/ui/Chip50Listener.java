/*
 * Handles a tap on the 50 chip. It plays the tick sound unless muted, then either raises the
 * "notice_popup" notice when money is short or moves the chooseChip marker onto this chip. Either
 * way it then sets the bet unit.
 */
package app.game.ui;

import app.game.listeners.MainScreen;
import game.actors.SoundBank;
import app.game.listeners.TableScreen;
import c.a.a.i.a.f;
import c.a.a.i.a.h;

public class Chip50Listener extends h {
    public final MenuOverlay screen;

    public Chip50Listener(MenuOverlay screen) {
        this.screen = screen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        if (!SoundBank.muted) {
            SoundBank.sounds.get("tick_chip").f();
        }

        // The floor is ten bet units, 10 * 50,000 = 500,000, the same rule showChooser uses;
        // 499,999 shows the notice.
        if (MainScreen.playerMoney < 500 * 1000L) {
            screen.setNoticeAction(MenuOverlay.atlas.b("notice_popup"));
            screen.showNotice();
        } else {
            screen.chooseChip.c(screen.chip50.J() - 16, screen.chip50.K() - 16);
            screen.chip50.d(1000);
        }
        // 50 * 1000 = 50,000, so showChooser will fall back to the 10 chip below 500,000.
        TableScreen.betUnit = 50 * 1000L;
        return super.a(event, x, y, pointer, button);
    }
}
