package c.a.a.i.a;

import android.graphics.Canvas;

/**
 * Stand-in for the engine's Stage: holds the root group, acts every actor, draws them in order,
 * and takes the touches that the game view hands it (screen pixels, turned into world units).
 */
public class i {
    public final c.a.a.j.c.a_2 viewport;
    public final c.a.a.e.a.c_2 batch;
    public final e_2 root = new e_2();

    public i(c.a.a.j.c.a_2 viewport, c.a.a.e.a.c_2 batch) {
        this.viewport = viewport;
        this.batch = batch;
    }

    public c.a.a.e.l q() {
        return viewport.camera;
    }

    public e_2 t() {
        return root;
    }

    public c.a.a.j.c.a_2 u() {
        return viewport;
    }

    public void a(b_2 actor) {
        root.b(actor);
    }

    public void b(float delta) {
        root.b(delta);
    }

    public void n() {
        Canvas canvas = c.a.a.e.a.c_2.canvas;
        if (canvas == null || viewport.screenWidth <= 0 || viewport.screenHeight <= 0) return;
        batch.j();
        canvas.save();
        canvas.scale(viewport.screenWidth / viewport.worldWidth, viewport.screenHeight / viewport.worldHeight);
        root.a(batch, 1f);
        canvas.restore();
        batch.end();
    }

    /** Touch down at screen pixels: the hit actor's listeners, then its parents', get it. */
    public boolean a(int screenX, int screenY, int pointer, int button) {
        if (viewport.screenWidth <= 0 || viewport.screenHeight <= 0) return false;
        float wx = screenX * viewport.worldWidth / viewport.screenWidth;
        float wy = screenY * viewport.worldHeight / viewport.screenHeight;
        b_2 target = root.hit(wx, wy);
        if (target == null) return false;
        f event = new f();
        event.stageX = wx;
        event.stageY = wy;
        event.target = target;
        for (b_2 actor = target; actor != null; actor = actor.parent) {
            for (h listener : new java.util.ArrayList<>(actor.listeners)) {
                listener.a(event, wx, wy, pointer, button);
            }
        }
        return true;
    }
}
