package c.b.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Crashlytics crash log (com.crashlytics.android.Crashlytics, obfuscated
 * c.b.a.a). No network: a(message) keeps each message in {@link #log} in the order logged.
 */
public final class a_2 {
    public static final List<String> log = new ArrayList<>();

    private a_2() { }

    /** Crashlytics.log(message). */
    public static void a(String message) {
        log.add(message);
    }
}
