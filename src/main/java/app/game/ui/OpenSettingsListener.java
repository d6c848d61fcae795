package app.game.ui;

import game.actors.SoundBank;
import c.a.a.i.a.f;
import c.a.a.i.a.h;

public class OpenSettingsListener extends h {
    public final MenuOverlay screen;

    public OpenSettingsListener(MenuOverlay screen) {
        this.screen = screen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        if (!SoundBank.muted) {
            SoundBank.sounds.get("click_button").f();
        }

        // Only opens the popup; the sound and music toggles get their own listeners in
        // MenuOverlay.addListeners.
        screen.showSettings();

        return super.a(event, x, y, pointer, button);
    }
}
