// Stand-in for AndroidX Lifecycle's Lifecycle.Event (androidx.lifecycle:lifecycle-common, shrunk to n_2):
// served only from Google's Maven repository.
package androidx.lifecycle;

public enum n_2 {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY
}
