package c.a.a.i.a.a;

import c.a.a.g.r;

/**
 * Stand-in for the engine's TemporalAction: runs over a duration, handing update c(percent) the
 * interpolated share of time passed; begin d() runs on the first act.
 */
public abstract class m extends c.a.a.i.a.a_2 {
    public float duration, time;
    public r interpolation;
    public boolean began, complete;

    public void b(float duration) {
        this.duration = duration;
    }

    @Override
    public boolean a(float delta) {
        if (complete) return true;
        if (!began) {
            began = true;
            d();
        }
        time += delta;
        complete = time >= duration;
        float percent = complete ? 1 : time / duration;
        if (interpolation != null) percent = interpolation.a(percent);
        c(percent);
        return complete;
    }

    public void d() {
    }

    public abstract void c(float percent);
}
