package c.c.b.a.a.i;

/**
 * Stand-in for Google Mobile Ads' RewardedVideoAd (com.google.android.gms.ads.reward.RewardedVideoAd).
 * No network: a load has a video ready at once and tells the listener it loaded (T()). Showing a
 * loaded video later tells the listener it opened, started and completed, gives the reward, then closed.
 */
public class RewardedVideoAd {
    private d_2 listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(d_2 listener) { this.listener = listener; }

    /** Loads a video (loadAd). */
    public void loadAd(c.c.b.a.a.d_2 request) {
        loaded = true;
        listener.T();
    }

    /** Whether a video is loaded (isLoaded). */
    public boolean N() { return loaded; }

    /**
     * Shows the loaded video (show); does nothing when none is loaded. It is no longer loaded from
     * here on; its events come later, one after another, on the main looper.
     */
    public void ba() {
        if (!loaded) return;
        loaded = false;
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        main.post(listener::Q);
        main.post(listener::h);
        main.post(listener::i);
        main.post(() -> listener.a(new b_2()));
        main.post(listener::P);
    }
}
