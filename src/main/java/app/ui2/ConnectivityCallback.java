package app.ui2;

/**
 * Told when the session gains or loses touch with the driver: navigation.ActivityNavigator reports
 * true while at least one of the app's screens is active; app.session.ConnectivityListener passes
 * each change on to the session's own callbacks.
 */
public interface ConnectivityCallback {
    void onConnectivityChanged(boolean connected);
}
