package c.c.b.a.a.i;

/**
 * Stand-in for Google Mobile Ads' RewardedVideoAdListener
 * (com.google.android.gms.ads.reward.RewardedVideoAdListener, obfuscated c.c.b.a.a.i.d).
 */
public interface d_2 {
    /** Closed. */
    void P();
    /** Rewarded. */
    void a(b_2 reward);
    /** Left the application. */
    void K();
    /** Failed to load. */
    void b(int errorCode);
    /** Opened. */
    void Q();
    /** Started. */
    void h();
    /** Loaded. */
    void T();
    /** Completed. */
    void i();
}
