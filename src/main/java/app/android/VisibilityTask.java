/*
 * Shows or hides the launcher's banner view according to the flag fixed at construction; hiding
 * uses GONE, so the banner also gives up its layout space.
 */
package app.android;

import android.view.View;

import com.jkstudiogroup.template.AndroidLauncher;

public class VisibilityTask implements Runnable {
    public final AndroidLauncher launcher;
    public final boolean visible;
    public VisibilityTask(AndroidLauncher launcher, boolean visible) {
        this.launcher = launcher;
        this.visible = visible;
    }
    @Override public void run() {
        if (visible) launcher.bannerView.setVisibility(View.VISIBLE);
        else launcher.bannerView.setVisibility(View.GONE);
    }
}
