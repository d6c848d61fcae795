package c.a.a.i.a;

/** Stand-in for the engine's scene Action: acts on its actor each frame until it reports done. */
public abstract class a_2 {
    /** The actor this action runs on. */
    public b_2 a;

    /** Acts for delta seconds; true when the action is done. */
    public abstract boolean a(float delta);

    public b_2 a() {
        return a;
    }

    public void b(b_2 actor) {
        a = actor;
    }
}
