/*
 * Calls the launcher's interstitial c() only when its b() returns true. It logs a fullscreenShow
 * event first and then stamps lastFullscreenTime, so the timer in showFullscreenIfDue restarts
 * only after an actual show.
 */
package app.android;

public class FullscreenShowTask implements Runnable {
    public final LauncherPlatform bridge;
    public FullscreenShowTask(LauncherPlatform bridge) { this.bridge = bridge; }
    @Override public void run() {
        if (bridge.launcher.interstitial.b()) {
            bridge.logFirebaseEvent("fullscreenShow");
            bridge.launcher.interstitial.c();
            bridge.launcher.lastFullscreenTime = System.currentTimeMillis();
        }
    }
}
