package c.a.a.a.a;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import c.a.a.f_2;

/**
 * Stand-in for the engine's Android backend application, the Activity that the launcher extends:
 * initialize takes the game's listener, sets the static entry points, calls its create and runs
 * its frames from the main looper; pause, resume and dispose follow the Activity.
 */
public class AndroidApplication extends Activity {
    public AndroidGraphics graphics;
    public c.a.a.c listener;

    /** Starts the game and returns the view it draws on and takes touches from. */
    public View initializeForView(c.a.a.c listener) {
        this.listener = listener;
        f_2.a = this;
        f_2.e = new Files();
        f_2.d = new Input();
        f_2.g = new GL();
        f_2.b = graphics = new AndroidGraphics(this, listener);
        listener.f();
        return graphics;
    }

    public void initialize(c.a.a.c listener) {
        setContentView(initializeForView(listener));
    }

    /** Preferences of that name. */
    public c.a.a.m a(String name) {
        return new c.a.a.m(getSharedPreferences(name, MODE_PRIVATE));
    }

    /** Log. */
    public void b(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (graphics != null) {
            listener.c();
            graphics.resume();
        }
    }

    @Override
    protected void onPause() {
        if (graphics != null) {
            graphics.pause();
            listener.b();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (graphics != null) listener.e();
        super.onDestroy();
    }

    /** Stand-in for the engine's Files: internal files come from the Activity's assets. */
    public class Files {
        public c.a.a.d.b_2 a(String path) {
            return new c.a.a.d.b_2(getAssets(), path);
        }
    }

    /** Stand-in for the engine's Input: keeps the processor that touches go to. */
    public static class Input {
        public c.a.a.i.a.i processor;
        public boolean catchBackKey;

        public void a(c.a.a.i.a.i processor) {
            this.processor = processor;
        }

        public void a(boolean catchBackKey) {
            this.catchBackKey = catchBackKey;
        }
    }

    /** Stand-in for the engine's GL: clearing fills the frame being drawn with the clear colour. */
    public static class GL {
        public int clearColor;

        public void glClearColor(float r, float g, float b, float a) {
            clearColor = android.graphics.Color.argb(Math.round(a * 255), Math.round(r * 255), Math.round(g * 255), Math.round(b * 255));
        }

        public void glClear(int mask) {
            if (c.a.a.e.a.c_2.canvas != null) c.a.a.e.a.c_2.canvas.drawColor(clearColor, android.graphics.PorterDuff.Mode.SRC);
        }
    }
}
