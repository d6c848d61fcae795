/*
 * Checks the banner, interstitial, rewarded video, remote config, analytics and crash log as the
 * game reaches them through GameScreen.platform cast to LauncherPlatform. The launcher's own
 * fields are read back to see the effect. Each test starts a fresh Play, so the activity is set up
 * and has run for a second first.
 */
package app;

import android.view.View;

import app.android.LauncherPlatform;
import app.android.VisibilityTask;
import app.game.GameScreen;
import com.jkstudiogroup.template.AndroidLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Android services as the launcher joins them and the game reaches them through LauncherPlatform. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    Play play;
    AndroidLauncher launcher;
    LauncherPlatform platform;

    @Before
    public void start() {
        play = new Play();
        launcher = play.activity;
        platform = (LauncherPlatform) GameScreen.platform;
    }

    @Test
    public void theBannerShowsAndHides() {
        assertEquals(View.VISIBLE, launcher.bannerView.getVisibility());
        // The task is run on the test thread directly rather than posted, so the visibility
        // changes at once.
        new VisibilityTask(launcher, false).run();
        assertEquals(View.GONE, launcher.bannerView.getVisibility());
        new VisibilityTask(launcher, true).run();
        assertEquals(View.VISIBLE, launcher.bannerView.getVisibility());
    }

    @Test
    public void theInterstitialShowsOnlyWhenTheRemoteConfigsTimeHasPassed() throws Exception {
        // With the interval set to 200, a second call at once is too early while a call after 250
        // ms is due. The two shows are counted from the analytics events.
        launcher.remoteConfig.setDefaults(java.util.Collections.singletonMap("fullscreenTime", "200"));
        platform.showFullscreenIfDue();
        long shown = launcher.lastFullscreenTime;
        assertTrue(shown > 0);
        platform.showFullscreenIfDue();
        assertEquals(shown, launcher.lastFullscreenTime);
        Thread.sleep(250);
        platform.showFullscreenIfDue();
        assertTrue(launcher.lastFullscreenTime > shown + 200);
        assertEquals(2, TableTest.shows(launcher.analytics));
    }

    @Test
    public void aRewardedVideoReportsItsResultAndLoadsTheNext() {
        assertTrue(platform.isRewardedVideoReady());
        List<Boolean> results = new ArrayList<>();
        platform.requestRewardedVideo(results::add);
        // The result reaches the callback only once the looper's clock has run.
        play.run(0.1);
        assertEquals(Arrays.asList(true), results);
        assertTrue(platform.isRewardedVideoReady());
    }

    @Test
    public void theRemoteConfigIsFetchedAndActivatedOverItsDefaults() {
        // 30000 is the value the launcher's config holds after start-up, not the 0 passed as
        // fallback.
        assertEquals(30000, platform.getRemoteInt("fullscreenTime", 0));
        assertEquals("none", platform.getRemoteString("unknown", "none"));
        assertFalse(launcher.remoteConfig.a());
    }

    @Test
    public void analyticsAndTheCrashLogKeepWhatTheGameSends() {
        play.tap(play.home().startGameSprite, 0.5);
        // The start tap is the first event logged after start-up, so it sits at index 0.
        assertEquals("press start", launcher.analytics.events.get(0).first);
        platform.logCrash("crash at the table");
        assertTrue(c.b.a.a_2.log.contains("crash at the table"));
    }
}
