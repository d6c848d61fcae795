/*
 * Handles the close button of the settings popup. After a click sound, unless muted, it passes
 * settingsGroup to ActionUtils.runThen with an a_2.c action, and the callback calls N() on
 * bgBlackAlpha, which showSettings had added.
 */
package app.game.ui;

import app.game.actions.ActionUtils;
import game.actors.SoundBank;
import c.a.a.g.r;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.f;
import c.a.a.i.a.h;

public class CloseSettingsListener extends h {
    public final MenuOverlay screen;

    public CloseSettingsListener(MenuOverlay screen) {
        this.screen = screen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        if (!SoundBank.muted) {
            SoundBank.sounds.get("click_button").f();
        }

        // This closing action takes 0f, 0f, where showSettings opens with 1f, 1f.
        ActionUtils.runThen(screen.settingsGroup,
                a_2.c(0f, 0f, 0.25f, r.a),
                () -> screen.bgBlackAlpha.N());

        return super.a(event, x, y, pointer, button);
    }
}
