package app.wiring;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Sets Crashlytics custom keys (e.g. APP_ALIVE_TIME, APP_ACTIVITY_IN_FOREGROUND, BUBBLE_IS_ENABLED,
 * DRIVER_STATUS, OPERATOR), which are attached to the next crash report.
 */
public final class CrashKeyReporter {
    public final FirebaseCrashlytics crashlytics;

    public CrashKeyReporter(FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
    }

    /** Sets the key; a null value clears it (kept as an empty text). */
    public void setCustomKey(String key, String value) {
        crashlytics.setCustomKey(key, value);
    }

    /** Same as setCustomKey. */
    public void setKey(String key, String value) {
        setCustomKey(key, value);
    }
}
