package c.a.a.e.a;

/** Stand-in for the engine's Animation: frames shown frameDuration seconds each. */
public class b_2<T> {
    public final float frameDuration;
    public final T[] frames;

    public b_2(float frameDuration, T[] frames) {
        this.frameDuration = frameDuration;
        this.frames = frames;
    }

    public T a(float stateTime, boolean looping) {
        int frame = (int) (stateTime / frameDuration);
        frame = looping ? frame % frames.length : Math.min(frame, frames.length - 1);
        return frames[frame];
    }
}
