// Stand-in for Firebase Crashlytics' settings (com.google.firebase.crashlytics, shrunk to o6.a_2): the
// settings fetched for the app; when they arrive, reports may be sent.
package o6;

public final class a_2 {
    /** When the settings expire, in ms since the epoch. */
    public final long expiresAtMillis;

    public a_2(long expiresAtMillis) {
        this.expiresAtMillis = expiresAtMillis;
    }
}
