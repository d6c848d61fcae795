/*
 * Unless muted, calls f on the click_button sound, then runs a_2.c(0, 0, 0.25, r.a) on
 * outGameGroup and calls N on blackAlphaBackground only once that action completes;
 * OutGameListener is what adds both of them to tableGroup.
 */
package app.game.listeners;

import app.game.actions.ActionUtils;
import game.actors.SoundBank;
import c.a.a.g.r;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.f;
import c.a.a.i.a.h;

public class ContinueListener extends h {
    public final TableScreen game;

    public ContinueListener(TableScreen foScreen) {
        super();
        this.game = foScreen;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        if (!SoundBank.muted) {
            SoundBank.sounds.get("click_button").f();
        }

        ActionUtils.runThen(this.game.outGameGroup, a_2.c(0.0F, 0.0F, 0.25F, r.a), () -> {
            this.game.blackAlphaBackground.N();
        });

        return super.a(event, x, y, pointer, button);
    }
}
