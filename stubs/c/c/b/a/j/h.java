package c.c.b.a.j;

/**
 * Stand-in for Google Play services' Task (com.google.android.gms.tasks.Task, obfuscated
 * c.c.b.a.j.h). The stand-ins' tasks are complete when made, so a listener added with a(...)
 * is told at once.
 */
public class h<T> {
    private final boolean successful;

    public h(boolean successful) { this.successful = successful; }

    /** isSuccessful. */
    public boolean e() { return successful; }

    /** addOnCompleteListener: tells the listener that this task completed. */
    public h<T> a(c_2<T> listener) {
        listener.a(this);
        return this;
    }
}
