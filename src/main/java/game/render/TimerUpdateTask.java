package game.render;

import c.a.a.j.v;

/**
 * Stored values grow by delta each frame. With delta 0.03, a new timer reads 0.03, 0.06 and 0.09,
 * then is removed.
 */
public final class TimerUpdateTask implements Renderer.UpdateTask {

    @Override
    public boolean update(float delta) {

        v.c_2 it = Timers.getInstance().d();
        while (it.hasNext()) {
            String key = (String) it.next();
            float time = (Float) Timers.getInstance().c(key) + delta;

            // Remove timers once they reach 0.1
            if (time >= 0.1f) Timers.getInstance().remove(key);

            // Else update the time
            else Timers.getInstance().b(key, time);
        }

        // Never remove this task
        return false;
    }
}
