/*
 * Logs whether the Void task's e() returned true and, only in that case, calls the launcher's
 * remoteConfig a(), whose values LauncherPlatform.getRemoteString reads through a(key).
 */
package app.android;

import android.util.Log;

import c.c.b.a.j.c_2;
import c.c.b.a.j.h;
import com.jkstudiogroup.template.AndroidLauncher;

/**
 * Completion listener for the remote config fetch.
 */
public class RemoteConfigListener implements c_2<Void> {
    public final AndroidLauncher launcher;
    public RemoteConfigListener(AndroidLauncher launcher) { this.launcher = launcher; }
    @Override
    public void a(h<Void> task) {
        if (task.e()) {
            Log.i("remoteconfig", "ok");
            launcher.remoteConfig.a();
        } else {
            Log.i("remoteconfig", "false");
        }
    }
}
