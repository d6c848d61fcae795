package app.game.transitions;

import app.game.GameScreen;
import app.game.actions.ActionUtils;
import c.a.a.g.r;

/**
 * A slide between two screens: over the duration the leaving screen slides out towards the
 * type's side (1 left, 2 right), uncovering the next one; with slideOut false the leaving screen
 * is covered at once instead.
 */
public class Transitions {
    public static final int LEFT = 1, RIGHT = 2;

    public final float duration;
    public final int type;
    public final boolean slideOut;
    public final r interpolation;

    public Transitions(float duration, int type, boolean slideOut, r interpolation) {
        this.duration = duration;
        this.type = type;
        this.slideOut = slideOut;
        this.interpolation = interpolation;
    }

    public static Transitions create(float duration, int type, boolean slideOut, r interpolation) {
        return new Transitions(duration, type, slideOut, interpolation);
    }

    /** Plays the slide on the leaving screen's actors, then runs done. */
    public void play(c.a.a.i.a.e_2 leaving, Runnable done) {
        float distance = type == LEFT ? -GameScreen.worldWidth : GameScreen.worldWidth;
        ActionUtils.runThen(leaving,
                c.a.a.i.a.a.a_2.b(slideOut ? distance : 0, 0, slideOut ? duration : 0, interpolation), done);
    }
}
