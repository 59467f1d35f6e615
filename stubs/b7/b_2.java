// Stand-in for the Facebook SDK's Logger (com.facebook.internal.Logger, shrunk to b7.b_2): the SDK is
// not linked into this build. A logger writes at one Android log priority.
package b7;

import android.util.Log;

public final class b_2 {
    /** The android.util.Log priority this logger writes at. */
    public final int priority;

    public b_2(int priority) {
        this.priority = priority;
    }

    /** Logs the formatted message under "FacebookSDK." + tag for behavior (Logger.log). */
    public static void f(q3.v_2 behavior, String tag, String format, Object... args) {
        String message = args == null || args.length == 0 ? format : String.format(format, args);
        Log.d("FacebookSDK." + tag, message);
    }
}
