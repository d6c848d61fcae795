package c.a.a.i.a.a;

import c.a.a.g.r;
import c.a.a.i.a.b_2;

/** Stand-in for the engine's Actions factory: the calls that the game makes. */
public class a_2 {

    /** An action of the given class (the engine pools them; a new one does here). */
    public static <T extends c.a.a.i.a.a_2> T a(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Delay: done once the duration has passed. */
    public static c.a.a.i.a.a_2 a(float duration) {
        return new c.a.a.i.a.a_2() {
            float time;

            @Override
            public boolean a(float delta) {
                time += delta;
                return time >= duration;
            }
        };
    }

    /** Runs the runnable once. */
    public static c.a.a.i.a.a_2 a(Runnable runnable) {
        return new c.a.a.i.a.a_2() {
            boolean ran;

            @Override
            public boolean a(float delta) {
                if (!ran) {
                    ran = true;
                    runnable.run();
                }
                return true;
            }
        };
    }

    public static l a(c.a.a.i.a.a_2 first, c.a.a.i.a.a_2 second) {
        l sequence = new l();
        sequence.a(first);
        sequence.a(second);
        return sequence;
    }

    public static f b() {
        return new l();
    }

    public static f a() {
        return new f();
    }

    /** Move to. */
    public static c.a.a.i.a.a_2 b(float x, float y, float duration, r interpolation) {
        return toward(x, y, duration, interpolation, false);
    }

    public static c.a.a.i.a.a_2 a(float amountX, float amountY, float duration) {
        return a(amountX, amountY, duration, null);
    }

    public static c.a.a.i.a.a_2 a(float amountX, float amountY, float duration, r interpolation) {
        return timed(duration, interpolation, new Step() {
            float last;

            public void update(b_2 actor, float p) {
                actor.c(actor.x + amountX * (p - last), actor.y + amountY * (p - last));
                last = p;
            }
        });
    }

    /** Scale to. */
    public static c.a.a.i.a.a_2 c(float x, float y, float duration, r interpolation) {
        return toward(x, y, duration, interpolation, true);
    }

    /** Moves the actor's position, or its scale, from where it is at the start to (x, y). */
    static m toward(float x, float y, float duration, r interpolation, boolean scale) {
        return timed(duration, interpolation, new Step() {
            float startX, startY;

            public void begin(b_2 actor) {
                startX = scale ? actor.scaleX : actor.x;
                startY = scale ? actor.scaleY : actor.y;
            }

            public void update(b_2 actor, float p) {
                float nx = startX + (x - startX) * p, ny = startY + (y - startY) * p;
                if (scale) actor.d(nx, ny);
                else actor.c(nx, ny);
            }
        });
    }

    /** Scale to, at once. */
    public static c.a.a.i.a.a_2 a(float x, float y) {
        return c(x, y, 0, null);
    }

    public static c.a.a.i.a.a_2 b(float rotation, float duration, r interpolation) {
        return timed(duration, interpolation, new Step() {
            float start;

            public void begin(b_2 actor) {
                start = actor.rotation;
            }

            public void update(b_2 actor, float p) {
                actor.rotation = start + (rotation - start) * p;
            }
        });
    }

    public static c.a.a.i.a.a_2 a(float amount, float duration, r interpolation) {
        return timed(duration, interpolation, new Step() {
            float last;

            public void update(b_2 actor, float p) {
                actor.rotation += amount * (p - last);
                last = p;
            }
        });
    }

    interface Step {
        default void begin(b_2 actor) {
        }

        void update(b_2 actor, float percent);
    }

    /**
     * Each factory here builds a new anonymous temporal action, while libGDX obtains a pooled
     * action of its own class, such as MoveToAction or RotateByAction, that callers can cast and
     * reconfigure.
     */
    static m timed(float duration, r interpolation, Step step) {
        m action = new m() {
            @Override
            public void d() {
                step.begin(a);
            }

            @Override
            public void c(float percent) {
                step.update(a, percent);
            }
        };
        action.b(duration);
        action.interpolation = interpolation;
        return action;
    }
}
