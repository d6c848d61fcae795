package c.a.a.e.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;

/** Stand-in for the engine's Batch: draws regions onto the Canvas of the frame being drawn. */
public class c_2 {
    /** The canvas of the frame being drawn, or null when no frame is drawn. */
    public static Canvas canvas;
    final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    /** Begin: drawing goes straight to the canvas, so there is nothing to set up. */
    public void j() {
    }

    public void end() {
    }

    public void a(r region, float x, float y) {
        draw(region, x, y, region.width(), region.height(), c.a.a.e.b_2.a, 1);
    }

    /** Draws a region stretched over a rectangle, tinted by a colour. */
    public void draw(r region, float x, float y, float width, float height, c.a.a.e.b_2 tint, float alpha) {
        if (canvas == null || region == null) return;
        paint.setAlpha(Math.round(255 * Math.max(0, Math.min(1, alpha))));
        boolean white = tint.J >= 1 && tint.K >= 1 && tint.L >= 1;
        paint.setColorFilter(white ? null : new PorterDuffColorFilter(tint.argb(1), PorterDuff.Mode.MULTIPLY));
        canvas.drawBitmap(region.page, region.bounds, new RectF(x, y, x + width, y + height), paint);
    }
}
