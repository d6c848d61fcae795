/*
 * Handles the ads button. It plays a click unless muted, then shows the notice popup with the
 * "notifica_gift" region in place of the low-money one.
 */
package app.game.ui;

import game.actors.SoundBank;
import c.a.a.i.a.f;
import c.a.a.i.a.h;

public class GiftListener extends h {
    public final MenuOverlay screen;

    public GiftListener(MenuOverlay screen) {
        this.screen = screen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        if (!SoundBank.muted) {
            SoundBank.sounds.get("click_button").f();
        }

        // With chooserOpen false, the yes and no listeners take their bgBlackAlpha branch when
        // this notice closes.
        screen.chooserOpen = false;
        screen.setNoticeAction(MenuOverlay.atlas.b("notifica_gift"));
        screen.showNotice();

        return super.a(event, x, y, pointer, button);
    }
}
