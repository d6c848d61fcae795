package c.a.a.i.a;

/** Stand-in for the engine's InputListener: touch-down is a(event, x, y, pointer, button). */
public class h {
    public boolean a(f event, float x, float y, int pointer, int button) {
        return false;
    }
}
