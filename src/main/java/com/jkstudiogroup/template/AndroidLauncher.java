/*
 * Builds the game's Activity: onCreate makes a main-thread Handler and a LauncherPlatform around
 * this activity, runs StartupTask, then lays the game view over the whole screen with a hidden
 * banner view pinned to the bottom. After the content view is set, DeferredUiTask is queued on the
 * same handler, so it runs only after onCreate returns. The remaining public methods set up the
 * ads, analytics and remote config on demand and keep their objects in the public fields.
 */
package com.jkstudiogroup.template;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Collections;

import app.android.BannerAdListener;
import app.android.ConfigFetchListener;
import app.android.DeferredUiTask;
import app.android.InterstitialAdListener;
import app.android.LauncherPlatform;
import app.android.RemoteConfigListener;
import app.android.RewardedVideoListener;
import app.android.StartupTask;
import app.android.VisibilityTask;
import app.game.GameScreen;
import app.platform.PlatformServices;
import c.a.a.a.a.AndroidApplication;
import c.c.b.a.a.AdView;
import c.c.b.a.a.InterstitialAd;
import c.c.b.a.a.d_2;
import c.c.b.a.a.i.RewardedVideoAd;
import c.c.b.a.a.i.b_2;
import c.c.c.analytics.FirebaseAnalytics;
import c.c.c.e.a_2;

/**
 * The app's Activity: starts the game with a {@link LauncherPlatform} and runs the ads, analytics
 * and remote config for it.
 */
public class AndroidLauncher extends AndroidApplication {

    /**
     * Null until initAds runs, so loadRewardedVideo must not be called before it.
     */
    public RewardedVideoAd rewardedVideoAd;
    public InterstitialAd interstitial;
    public AdView bannerView;
    public long lastFullscreenTime;
    public boolean rewardedReady;
    public b_2 rewardItem;
    /** Milliseconds until the interstitial that scheduleInterstitial schedules. */
    public long interstitialDelay = 30000;

    public FirebaseAnalytics analytics;
    public a_2 remoteConfig;
    public PlatformServices.Callback rewardCallback;
    /**
     * Created before the GameScreen that receives it; scheduleInterstitial later calls its
     * showFullscreenIfDue.
     */
    private LauncherPlatform platform;
    /**
     * Bound to the main looper, so every task posted here runs on the UI thread.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());
        platform = new LauncherPlatform(this);
        // Run directly rather than posted, so it completes before the layout is built.
        new StartupTask(this).run();

        RelativeLayout layout = new RelativeLayout(this);
        // Fills both directions; the banner, added later with ALIGN_PARENT_BOTTOM, draws over the
        // game's bottom edge instead of shrinking it.
        View gameView = initializeForView(new GameScreen(platform));
        layout.addView(gameView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        bannerView = new AdView(this);
        // Hidden until setupBanner has loaded it.
        bannerView.setVisibility(View.GONE);
        // Fifty density-independent pixels: at density 2.0 this is 100 px, and the cast truncates
        // any fraction.
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) (50 * getResources().getDisplayMetrics().density));
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(bannerView, bannerParams);
        setContentView(layout);

        // Posted rather than run so it executes after onCreate has finished and the layout is in
        // place.
        handler.post(new DeferredUiTask(this));
    }

    public void setupBanner() {
        bannerView.setAdListener(new BannerAdListener(this));
        bannerView.loadAd(new d_2.a_2().a());
        handler.post(new VisibilityTask(this, true));
    }

    /** After delayMs, shows the interstitial if the remote config's interval has passed. */
    public void scheduleInterstitial(long delayMs) {
        // Each call queues its own delayed run, so repeated calls stack rather than replace one
        // another.
        handler.postDelayed(platform::showFullscreenIfDue, delayMs);
    }

    public void initAds() {
        interstitial = new InterstitialAd();
        interstitial.setAdListener(new InterstitialAdListener(this));
        interstitial.a(new d_2.a_2().a());
        rewardedVideoAd = new RewardedVideoAd();
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoListener(this));
        // The listener is set before the first load so the load's callbacks reach
        // RewardedVideoListener.
        loadRewardedVideo();
    }

    public void initAnalytics() {
        analytics = new FirebaseAnalytics();
    }

    public void fetchRemoteConfig() {
        remoteConfig = new a_2();
        // The default is a string, matching the 30000 ms that interstitialDelay starts with.
        remoteConfig.setDefaults(Collections.singletonMap("fullscreenTime", "30000"))
                .a(new ConfigFetchListener(this));
        remoteConfig.fetch().a(new RemoteConfigListener(this));
    }

    public void loadRewardedVideo() {
        rewardedVideoAd.loadAd(new d_2.a_2().a());
    }
}
