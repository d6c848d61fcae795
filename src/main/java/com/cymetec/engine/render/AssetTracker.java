package com.cymetec.engine.render;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the keys of the assets that have been loaded.
 */
public class AssetTracker {

    public static final Set<String> tracked = new LinkedHashSet<String>();

    public static void track(String key) {
        tracked.add(key);
    }
}
