// Stand-in for the Facebook SDK's FetchedAppSettingsManager (com.facebook.internal, shrunk to E3.q_2): the
// Graph API is not reachable from this build, so no app's settings are ever fetched.
package E3;

public final class q_2 {
    private q_2() {
    }

    /** The fetched settings of appId (queryAppSettings); null as none are fetched. */
    public static AppSettings h(String appId, boolean forceRequery) {
        return null;
    }
}
