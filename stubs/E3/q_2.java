// Stand-in for the Facebook SDK's FetchedAppSettingsManager (com.facebook.internal, shrunk to E3.q_2): the
// Graph API is not reachable from this build, so no app's settings are ever fetched.
package E3;

public final class q_2 {
    /** Told the result of a settings fetch (FetchedAppSettingsCallback); null settings: none fetched. */
    public interface SettingsCallback {
        void onSettings(AppSettings settings);
    }

    /** The callbacks waiting for the settings (fetchedAppSettingsCallbacks). */
    public static final java.util.concurrent.ConcurrentLinkedQueue<SettingsCallback> e = new java.util.concurrent.ConcurrentLinkedQueue<>();

    private q_2() {
    }

    /** Tells each waiting callback the settings and removes it (pollCallbacks); none are ever fetched. */
    public static void d() {
        SettingsCallback callback;
        while ((callback = e.poll()) != null) {
            callback.onSettings(h(q3.j.b(), false));
        }
    }

    /** The fetched settings of appId (queryAppSettings); null as none are fetched. */
    public static AppSettings h(String appId, boolean forceRequery) {
        return null;
    }
}
