/*
 * Completion listener for an h task of a_2 results that keeps a launcher reference; its a(task)
 * callback takes no action.
 */
package app.android;

import c.c.b.a.j.c_2;
import c.c.b.a.j.h;
import c.c.c.e.a_2;
import com.jkstudiogroup.template.AndroidLauncher;

public class ConfigFetchListener implements c_2<a_2> {
    public final AndroidLauncher launcher;
    public ConfigFetchListener(AndroidLauncher launcher) { this.launcher = launcher; }
    @Override
    public void a(h<a_2> task) {
    }
}
