/*
 * Adapts game-side PlatformServices calls to the launcher. Logging goes to Android Log, ad
 * requests are posted to the UI thread as FullscreenShowTask and AdCheckTask, and tuning values
 * come from the launcher's remote config. Rewarded state lives on the launcher, where
 * RewardedVideoListener updates rewardedReady and consumes rewardCallback.
 */
package app.android;

import android.os.Bundle;
import android.util.Log;

import app.platform.PlatformServices;
import com.jkstudiogroup.template.AndroidLauncher;

/**
 * Implements {@link PlatformServices} targeting a concrete Android {@link AndroidLauncher} instance.
 */
public class LauncherPlatform implements PlatformServices {

    public final AndroidLauncher launcher;

    public LauncherPlatform(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void logMessage(String message) {
        Log.i("Game", message);
    }

    @Override
    public boolean isRewardedVideoReady() {
        return launcher.rewardedReady;
    }

    @Override
    public void logCrash(String message) {
        c.b.a.a_2.a(message);
    }



    @Override
    public void showFullscreenIfDue() {
        // With no usable fullscreenTime the interval is 0, so any elapsed time allows a show. With
        // 60000 and a show 45000 ms ago, 45000 > 60000 fails and nothing is posted.
        long interval = getRemoteInt("fullscreenTime", 0);
        long now = System.currentTimeMillis();
        long elapsed = now - launcher.lastFullscreenTime;
        if (elapsed > interval) {
            launcher.runOnUiThread(new FullscreenShowTask(this));
        }
    }

    public void logFirebaseEvent(String name) {
        try {
            Bundle bundle = new Bundle();
            launcher.analytics.logEvent(name, bundle);
        } catch (Exception ignored) {
        }
    }

    public int getRemoteInt(String key, int fallback) {
        try {
            // An empty string returns fallback directly, "abc" throws and is caught to give
            // fallback, and "300" gives 300.
            String raw = getRemoteString(key, "");
            if (raw.equals("")) return fallback;
            return Integer.parseInt(raw);
        } catch (Exception e) {
            return fallback;
        }
    }

    public String getRemoteString(String key, String fallback) {
        try {
            String value = launcher.remoteConfig.a(key);
            Log.i("remoteConfig", "name=" + key + " v=" + value);
            // An empty value, or any exception raised during the lookup, yields fallback.
            if (value.equals("")) return fallback;
            return value;
        } catch (Exception e) {
            return fallback;
        }
    }

    @Override
    public void requestRewardedVideo(Callback callback) {
        // The callback is stored before the UI task is posted; RewardedVideoListener.P() later
        // reports to it and clears it.
        launcher.rewardCallback = callback;
        launcher.runOnUiThread(new AdCheckTask(this));
    }

}
