/*
 * Both c() and a() hand the launcher's interstitial a freshly built value from new d_2.a_2().a(),
 * so either callback leads to the same call.
 */
package app.android;

import c.c.b.a.a.b_2;
import c.c.b.a.a.d_2;
import com.jkstudiogroup.template.AndroidLauncher;

public class InterstitialAdListener extends b_2 {
    public final AndroidLauncher launcher;
    public InterstitialAdListener(AndroidLauncher launcher) { this.launcher = launcher; }
    @Override
    public void c() {
        launcher.interstitial.a(new d_2.a_2().a());
    }
    @Override
    public void a() {
        launcher.interstitial.a(new d_2.a_2().a());
    }
}
