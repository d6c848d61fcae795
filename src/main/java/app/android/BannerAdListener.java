/*
 * Reacts to two b_2 callbacks on the launcher's banner view: a(int) hides the banner but keeps its
 * layout space, while d() removes it from layout and schedules an interstitial after
 * launcher.interstitialDelay.
 */
package app.android;

import android.view.View;

import c.c.b.a.a.b_2;
import com.jkstudiogroup.template.AndroidLauncher;

public class BannerAdListener extends b_2 {
    public final AndroidLauncher launcher;
    public BannerAdListener(AndroidLauncher launcher) { this.launcher = launcher; }
    @Override
    public void a(int code) {
        super.a(code);
        launcher.bannerView.setVisibility(View.INVISIBLE);
    }
    @Override
    public void d() {
        super.d();
        launcher.bannerView.setVisibility(View.GONE);
        launcher.scheduleInterstitial(launcher.interstitialDelay);
    }
}
