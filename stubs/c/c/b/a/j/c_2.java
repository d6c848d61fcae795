package c.c.b.a.j;

/**
 * Stand-in for Google Play services' OnCompleteListener
 * (com.google.android.gms.tasks.OnCompleteListener, obfuscated c.c.b.a.j.c).
 */
public interface c_2<T> {
    void a(h<T> task);
}
