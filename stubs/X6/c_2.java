// Stand-in for FirebasePerformance (com.google.firebase.perf.FirebasePerformance, shrunk to X6.c_2;
// Firebase is not served by Maven Central): whether performance collection was forced on or off.
package X6;

public final class c_2 {
    /**
     * Collection forced on (TRUE) or off (FALSE) by the app; null follows the Firebase app's
     * data-collection default.
     */
    public Boolean c;

    private static c_2 instance;

    public c_2() {
    }

    /** The process-wide instance (FirebasePerformance.getInstance()), made on first use. */
    public static synchronized c_2 getInstance() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    /** The performance config (ConfigResolver). */
    public final Config b = new Config();

    /** The log of Firebase Performance (AndroidLogger). */
    public static final Logger d = new Logger();

    /** Firebase Performance's config (ConfigResolver): c keeps the flags the app set. */
    public static final class Config {
        public final DeviceCache c = new DeviceCache();
        /** Set when the manifest deactivates performance collection for good. */
        public boolean deactivated;

        /** Whether collection is permanently deactivated (isPerformanceMonitoringDeactivated). */
        public boolean g() {
            return deactivated;
        }
    }

    /** The flags the app set (DeviceCacheManager), kept in memory. */
    public static final class DeviceCache {
        public final java.util.Map<String, Boolean> values = new java.util.concurrent.ConcurrentHashMap<>();

        /** Keeps the flag (setValue). */
        public void g(String key, boolean value) {
            values.put(key, value);
        }
    }

    /** The log of Firebase Performance (AndroidLogger); b: whether it writes to logcat. */
    public static final class Logger {
        public boolean b = true;
    }
}
