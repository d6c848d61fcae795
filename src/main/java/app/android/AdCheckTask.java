/*
 * Posted to the UI thread by LauncherPlatform.requestRewardedVideo, it calls the rewarded ad's
 * ba() only when N() returns true and swallows any exception, without touching the stored
 * callback.
 */
package app.android;

// Inner runnable for requestRewardedVideo
public class AdCheckTask implements Runnable {
    public final LauncherPlatform bridge;
    public AdCheckTask(LauncherPlatform bridge) { this.bridge = bridge; }
    @Override public void run() {
        try {
            if (bridge.launcher.rewardedVideoAd.N()) {
                bridge.launcher.rewardedVideoAd.ba();
            }
        } catch (Exception ignored) {}
    }
}
