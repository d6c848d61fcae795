package app.android;

import com.jkstudiogroup.template.AndroidLauncher;

/**
 * Runnable that runs the launcher's banner setup.
 */
public class DeferredUiTask implements Runnable {
    public final AndroidLauncher launcher;
    public DeferredUiTask(AndroidLauncher launcher) { this.launcher = launcher; }
    /**
     * Wrapping setupBanner as a Runnable lets it be posted to another thread.
     */
    @Override public void run() { launcher.setupBanner(); }
}
