package c.a.a.e.a;

/** Stand-in for the engine's SpriteBatch. */
public class o extends c_2 {
    public final int size;
    public final c.a.a.e.c.p shader;

    public o(int size, c.a.a.e.c.p shader) {
        this.size = size;
        this.shader = shader;
    }
}
