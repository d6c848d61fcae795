package c.a.a.e.a;

import android.graphics.Bitmap;
import android.graphics.Rect;

/** Stand-in for the engine's TextureRegion: a rectangle of a page bitmap. */
public class r {
    public final Bitmap page;
    public final Rect bounds;

    public r(Bitmap page, int x, int y, int width, int height) {
        this.page = page;
        this.bounds = new Rect(x, y, x + width, y + height);
    }

    public int width() {
        return bounds.width();
    }

    public int height() {
        return bounds.height();
    }
}
