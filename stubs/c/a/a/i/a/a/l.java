package c.a.a.i.a.a;


/** Stand-in for the engine's SequenceAction: acts its actions one after another. */
public class l extends f {
    public int index;

    @Override
    public boolean a(float delta) {
        if (index >= actions.size()) return true;
        if (actions.get(index).a(delta)) {
            if (a == null) return true;
            index++;
        }
        return index >= actions.size();
    }
}
