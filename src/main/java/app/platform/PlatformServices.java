package app.platform;

/**
 * Platform services used by the game code.
 */
public interface PlatformServices {

    /** Callback interface for reward/ad completion. */
    interface Callback {
        void onResult(boolean success);
    }


    /* ---------- Ads / monetisation ---------- */
    void showFullscreenIfDue();
    /**
     * The callback receives its result later, once the ad closes, rather than during this call.
     */
    void requestRewardedVideo(Callback cb);
    boolean isRewardedVideoReady();

    /* ---------- Diagnostics / analytics ---------- */

    void logMessage(String msg);
    void logCrash(String msg);
    void logFirebaseEvent(String name);

}
