package c.a.a;

import android.content.SharedPreferences;

/**
 * Stand-in for the engine's Preferences, kept in the Activity's SharedPreferences: values put are
 * written when flushed.
 */
public class m {
    final SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public m(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    SharedPreferences.Editor edit() {
        if (editor == null) editor = prefs.edit();
        return editor;
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    /**
     * Returns nothing, unlike the engine's put methods, which return the preferences so calls can
     * be chained.
     */
    public void putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
    }

    public void putLong(String key, long value) {
        edit().putLong(key, value);
    }

    public void putString(String key, String value) {
        edit().putString(key, value);
    }

    public void flush() {
        if (editor != null) editor.commit();
        editor = null;
    }
}
