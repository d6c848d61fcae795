/*
 * Keeps the launcher's rewarded-video state in step with ad events. T() marks it ready, while
 * b(int) and P() mark it not ready and request a new load. a(b_2) records the reward, and P()
 * reports the outcome to the waiting callback once.
 */
package app.android;

import android.util.Log;

import c.c.b.a.a.i.b_2;
import c.c.b.a.a.i.d_2;
import com.jkstudiogroup.template.AndroidLauncher;

/**
 * Listener for rewarded video ad events
 */
public class RewardedVideoListener implements d_2 {
    public final AndroidLauncher launcher;
    public RewardedVideoListener(AndroidLauncher launcher) { this.launcher = launcher; }
    @Override
    public void P() {
        Log.i("VIDEO", "onRewardedVideoAdClosed");
        if (launcher.rewardCallback != null) {
            // The outcome is true whenever a reward item has been recorded on the launcher. The
            // callback is then cleared so no later close reports to it again.
            if (launcher.rewardItem != null)
                launcher.rewardCallback.onResult(true);
            else launcher.rewardCallback.onResult(false);
            launcher.rewardCallback = null;
        }
        launcher.rewardedReady = false;
        launcher.loadRewardedVideo();
    }
    @Override
    public void a(b_2 reward) {
        // Restarting the fullscreen timer here makes showFullscreenIfDue wait a full interval
        // after a reward.
        launcher.lastFullscreenTime = System.currentTimeMillis();
        launcher.rewardItem = reward;
        Log.i("VIDEO", "onRewarded");
    }
    @Override
    public void K() {
        Log.i("VIDEO", "onRewardedVideoAdLeftApplication");
    }
    @Override
    public void b(int i) {
        Log.i("VIDEO", "onRewardedVideoAdFailedToLoad");
        launcher.rewardedReady = false;
        launcher.loadRewardedVideo();
    }
    @Override
    public void Q() {
        Log.i("VIDEO", "onRewardedVideoAdOpened");
    }
    @Override
    public void h() {
        Log.i("VIDEO", "onRewardedVideoStarted");
    }
    @Override
    public void T() {
        Log.i("VIDEO", "onRewardedVideoAdLoaded");
        launcher.rewardedReady = true;
    }
    @Override
    public void i() { }
}
