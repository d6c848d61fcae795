package c.a.a.b;

/**
 * Stand-in for the engine's Music. There is no sound device here: the track's file is opened to
 * check it is there, and play, pause, stop, volume and looping are kept as state.
 */
public class b {
    public final c.a.a.d.b_2 file;
    public boolean playing, looping;
    public float volume = 1;

    public b(c.a.a.d.b_2 file) {
        this.file = file;
        try {
            file.a().close();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Play. */
    public void f() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public void a(float volume) {
        this.volume = volume;
    }

    public void a(boolean looping) {
        this.looping = looping;
    }
}
