// Stand-in for Firebase Crashlytics' Logger (shrunk to d6.c_2): a is the shared logger, c logs at debug
// level and g at warning level, under the "FirebaseCrashlytics" tag.
package d6;

import android.util.Log;

public final class c_2 {
    public static final c_2 a = new c_2("FirebaseCrashlytics");

    private final String tag;

    public c_2(String tag) {
        this.tag = tag;
    }

    /** Debug message. */
    public void c(String message) {
        Log.d(tag, message);
    }

    /** Warning, with the failure that caused it when there is one. */
    public void g(String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
