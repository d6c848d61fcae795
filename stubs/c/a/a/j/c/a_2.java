package c.a.a.j.c;

/** Stand-in for the engine's Viewport: a world of fixed size stretched over the screen. */
public class a_2 {
    public final float worldWidth, worldHeight;
    public float screenWidth, screenHeight;
    public final c.a.a.e.l camera = new c.a.a.e.l();

    public a_2(float worldWidth, float worldHeight) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
    }

    public void a(int screenWidth, int screenHeight, boolean centerCamera) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        if (centerCamera) {
            camera.j = worldWidth / 2;
            camera.k = worldHeight / 2;
        }
    }
}
