package game.render;

import c.a.a.j.v;

/**
 * The running timers by name, each with the seconds it has run; TimerUpdateTask advances them.
 */
public final class Timers {

    private static final v<String, Float> timers = new v<String, Float>();

    public static v<String, Float> getInstance() {
        return timers;
    }
}
