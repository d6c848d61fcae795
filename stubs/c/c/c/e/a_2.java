package c.c.c.e;

import java.util.HashMap;
import java.util.Map;

import c.c.b.a.j.h;

/**
 * Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig,
 * obfuscated c.c.c.e.a). Keeps the defaults it is given. No network: a fetch completes
 * successfully with no values from a server (an empty set), and activation a() makes the fetched
 * values current. a(key) gives the current value, else the default, else "".
 */
public class a_2 {
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> current = new HashMap<>();
    private Map<String, String> fetched;

    /** setDefaults; the returned task is complete once the defaults are kept. */
    public h<a_2> setDefaults(Map<String, String> values) {
        defaults.putAll(values);
        return new h<>(true);
    }

    /** fetch: there is no server, so the fetched set is empty. */
    public h<Void> fetch() {
        fetched = new HashMap<>();
        return new h<>(true);
    }

    /** activateFetched: true when fetched values became current. */
    public boolean a() {
        if (fetched == null) return false;
        current = fetched;
        fetched = null;
        return true;
    }

    /** getString. */
    public String a(String key) {
        String value = current.get(key);
        if (value == null) value = defaults.get(key);
        return value == null ? "" : value;
    }
}
