package c.c.b.a.a;

/**
 * Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads.AdRequest, obfuscated
 * c.c.b.a.a.d); built with its builder d_2.a_2, whose a() builds. It carries nothing.
 */
public final class d_2 {
    private d_2() { }

    /** Stand-in for AdRequest.Builder. */
    public static final class a_2 {
        public d_2 a() { return new d_2(); }
    }
}
