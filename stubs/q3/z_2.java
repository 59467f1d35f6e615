// Stand-in for the Facebook SDK's UserSettingsManager (com.facebook.internal, shrunk to q3.z_2): the user's
// SDK settings; automatic app event logging is on unless the app turns it off (as in the SDK).
package q3;

public final class z_2 {
    private static volatile boolean autoLogAppEventsEnabled = true;

    private z_2() {
    }

    /** Whether app events are logged automatically (getAutoLogAppEventsEnabled). */
    public static boolean c() {
        return autoLogAppEventsEnabled;
    }

    /** Turns automatic app event logging on or off (setAutoLogAppEventsEnabled). */
    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }
}
