package c.a.a.i.a.a;

import c.a.a.i.a.a_2;
import c.a.a.i.a.b_2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's ParallelAction: acts all its actions until every one is done. */
public class f extends a_2 {
    public final List<a_2> actions = new ArrayList<>();
    public final List<a_2> done = new ArrayList<>();

    public void a(a_2 action) {
        actions.add(action);
        if (a != null) action.b(a);
    }

    @Override
    public void b(b_2 actor) {
        super.b(actor);
        for (a_2 action : actions) action.b(actor);
    }

    @Override
    public boolean a(float delta) {
        for (a_2 action : new ArrayList<>(actions)) {
            if (a == null) return true;
            // Finished actions are skipped here, while libGDX acts each child again every frame.
            if (!done.contains(action) && action.a(delta)) done.add(action);
        }
        return done.size() >= actions.size();
    }
}
