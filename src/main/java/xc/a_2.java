package xc;

import android.util.Log;

/** The app's error log (a the shared one): k writes a message with the error that caused it. */
public final class a_2 {
    public static final a_2 a = new a_2("App");

    public final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    public void k(String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
