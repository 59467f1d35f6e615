// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase, not served by Maven Central):
// no crash reports are sent; the custom keys set on it are kept, so they can be read back.
package com.google.firebase.crashlytics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /** The custom keys set so far, in the order first set; a null value is kept as "". */
    public final Map<String, String> customKeys = new LinkedHashMap<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        synchronized (customKeys) {
            customKeys.put(key, value == null ? "" : value);
        }
    }
}
