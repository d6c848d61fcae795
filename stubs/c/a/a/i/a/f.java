package c.a.a.i.a;

/** Stand-in for the engine's InputEvent: the touch handed to listeners. */
public class f {
    public float stageX, stageY;
    public b_2 target;
}
