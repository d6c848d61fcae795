package c.c.b.a.a;

/**
 * Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads.AdListener, obfuscated
 * c.c.b.a.a.b). The ads call these; each does nothing unless overridden:
 * a(int) failed to load, a() closed, c() loaded, d() opened.
 */
public abstract class b_2 {
    public void a(int errorCode) { }
    public void a() { }
    public void c() { }
    public void d() { }
}
