package c.a.a.e;

/** Stand-in for the engine's OrthographicCamera: keeps its position (j, k) and viewport size. */
public class l {
    public float j, k, viewportWidth, viewportHeight;
    public boolean yDown;

    public void a(boolean yDown, float viewportWidth, float viewportHeight) {
        this.yDown = yDown;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        j = viewportWidth / 2;
        k = viewportHeight / 2;
    }

    public void a(float x, float y) {
        j += x;
        k += y;
    }
}
