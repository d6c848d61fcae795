/*
 * Unless muted, calls f on click_button, logs "press start", then sets chooserOpen on the menu's
 * game before calling showChooser with the menu stage and false.
 */
package app.game.listeners;

import app.game.GameScreen;
import game.actors.SoundBank;
import c.a.a.i.a.f;
import c.a.a.i.a.h;

public class PressStartListener extends h {
    public final MainScreen menu;

    public PressStartListener(MainScreen screen) {
        super();
        this.menu = screen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        if (!SoundBank.muted) {
            SoundBank.sounds.get("click_button").f();
        }

        GameScreen.platform.logFirebaseEvent("press start");
        this.menu.game.chooserOpen = true;
        this.menu.game.showChooser(this.menu.stage, false);
        return super.a(event, x, y, pointer, button);
    }
}
