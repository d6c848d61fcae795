package c.a.a.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import c.a.a.f_2;

/**
 * Stand-in for the engine's Android graphics: the game's view. It renders a frame every
 * FRAME_MILLIS from the main looper into a bitmap that it shows, hands resizes to the game, and
 * hands touches to the input processor. c() is the real time between the last two frames.
 */
public class AndroidGraphics extends View implements Runnable {
    public static final long FRAME_MILLIS = 16;
    final c.a.a.c listener;
    /**
     * Frames run on the main looper here, while libGDX's Android backend renders on its own GL
     * thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    public Bitmap frame;
    boolean running;
    long lastFrame;
    float delta;

    public AndroidGraphics(Context context, c.a.a.c listener) {
        super(context);
        this.listener = listener;
    }

    public float c() {
        return delta;
    }

    void resume() {
        running = true;
        lastFrame = SystemClock.uptimeMillis();
        handler.removeCallbacks(this);
        handler.postDelayed(this, FRAME_MILLIS);
    }

    void pause() {
        running = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (!running) return;
        long now = SystemClock.uptimeMillis();
        delta = (now - lastFrame) / 1000f;
        lastFrame = now;
        if (getWidth() > 0 && getHeight() > 0) {
            if (frame == null || frame.getWidth() != getWidth() || frame.getHeight() != getHeight()) {
                frame = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            }
            c.a.a.e.a.c_2.canvas = new Canvas(frame);
        }
        try {
            listener.d();
        } finally {
            c.a.a.e.a.c_2.canvas = null;
        }
        invalidate();
        if (running) handler.postDelayed(this, FRAME_MILLIS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frame != null) canvas.drawBitmap(frame, 0, 0, null);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        listener.a(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Only touch-down events reach the processor here, while libGDX also sends touchUp and
        // touchDragged.
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) && f_2.d.processor != null) {
            int index = event.getActionIndex();
            f_2.d.processor.a((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
        }
        return true;
    }
}
