package c.a.a.i.a;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's Group: an actor holding children in draw order. */
public class e_2 extends b_2 {
    public final List<b_2> children = new ArrayList<>();

    public void b(b_2 actor) {
        if (actor.parent != null) actor.parent.c(actor);
        children.add(actor);
        actor.parent = this;
    }

    /** Removes a child; true when it was one. */
    public boolean c(b_2 actor) {
        if (!children.remove(actor)) return false;
        actor.parent = null;
        return true;
    }

    public List<b_2> U() {
        return children;
    }

    @Override
    public void b(float delta) {
        super.b(delta);
        for (b_2 child : new ArrayList<>(children)) {
            if (child.parent == this) child.b(delta);
        }
    }

    @Override
    public void a(c.a.a.e.a.c_2 batch, float parentAlpha) {
        drawTransformed(canvas -> {
            for (b_2 child : new ArrayList<>(children)) {
                if (child.visible) child.a(batch, parentAlpha * color.M);
            }
        });
    }

    /** Clears children, actions and listeners. */
    @Override
    public void t() {
        super.t();
        for (b_2 child : children) child.parent = null;
        children.clear();
    }

    /**
     * Unlike the engine's Group hit, which takes a flag to ignore touchability, this always skips
     * a group with touch disabled, and every child under it.
     */
    @Override
    public b_2 hit(float px, float py) {
        if (!visible || touchable == j.disabled) return null;
        float[] p = toLocal(px, py);
        for (int i = children.size() - 1; i >= 0; i--) {
            b_2 hit = children.get(i).hit(p[0], p[1]);
            if (hit != null) return hit;
        }
        return super.hit(px, py);
    }
}
