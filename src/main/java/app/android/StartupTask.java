package app.android;

import com.jkstudiogroup.template.AndroidLauncher;

/**
 * Runnable that initialises ads, analytics and the remote config fetch.
 */
public class StartupTask implements Runnable {
    public final AndroidLauncher launcher;
    public StartupTask(AndroidLauncher launcher) { this.launcher = launcher; }
    @Override
    public void run() {
        // One exception stops the remaining steps, so if initAds throws, analytics and the remote
        // config fetch are skipped.
        try {
            launcher.initAds();
            launcher.initAnalytics();
            launcher.fetchRemoteConfig();
        } catch (Exception e) {
        }
    }
}
