package c.c.b.a.a;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads.InterstitialAd).
 * No network: a load has an ad ready at once and tells the listener it loaded (c()); a load while
 * an ad is still waiting keeps that ad and reports nothing. Showing tells the listener it opened
 * (d()) and, as there is nothing on screen to dismiss, at once that it closed (a()).
 */
public class InterstitialAd {
    private b_2 listener;
    private boolean loaded;

    public void setAdListener(b_2 listener) { this.listener = listener; }

    /** Loads an ad (loadAd). */
    public void a(d_2 request) {
        if (loaded) return;
        loaded = true;
        listener.c();
    }

    /** Whether an ad is loaded (isLoaded). */
    public boolean b() { return loaded; }

    /** Shows the loaded ad (show); does nothing when none is loaded. */
    public void c() {
        if (!loaded) return;
        loaded = false;
        listener.d();
        listener.a();
    }
}
