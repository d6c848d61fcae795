package c.a.a.e.a;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's ParticleEffectPool: copies of a template, obtained and freed. */
public class i {
    public final h template;
    public final int max;
    public final List<a_2> free = new ArrayList<>();

    /** A pooled effect; o() gives it back to its pool. */
    public static class a_2 extends h {
        final i pool;

        a_2(i pool) {
            super(pool.template);
            this.pool = pool;
        }

        public void o() {
            running = false;
            if (pool.free.size() < pool.max && !pool.free.contains(this)) pool.free.add(this);
        }
    }

    public i(h template, int initialCapacity, int max) {
        this.template = template;
        this.max = max;
    }

    /** Obtains a started effect. */
    public a_2 n() {
        a_2 effect = free.isEmpty() ? new a_2(this) : free.remove(free.size() - 1);
        effect.n();
        return effect;
    }
}
