package game.render;

/**
 * The application listener the game extends: it shows one screen at a time, renders each frame
 * through Renderer and then lets the current screen update.
 */
public abstract class BaseGame implements c.a.a.c {

    public static BaseGame instance;
    public BaseScreen screen;

    public BaseGame() {
        instance = this;
    }

    /** Hides the current screen, if any, and builds the new one. */
    public void setScreen(BaseScreen screen) {
        if (this.screen != null) this.screen.hide();
        this.screen = screen;
        screen.buildScreen();
    }

    @Override
    public void d() {
        Renderer.render();
        if (screen != null) screen.update();
    }

    @Override
    public void a(int width, int height) {
        Renderer.resize(width, height);
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void e() {
        if (screen != null) screen.dispose();
    }
}
