// Stand-in for gRPC's ChannelLogger (io.grpc, shrunk to uf.e_2): logs a channel's events, the message a
// MessageFormat pattern ({0}, {1} ...) over the arguments. gRPC is not linked into this build.
package uf;

import android.util.Log;

import java.text.MessageFormat;

public class e_2 {
    private final String tag;

    public e_2(String tag) {
        this.tag = tag;
    }

    /**
     * Logs the formatted message at the level (0 DEBUG, 1 INFO, 2 WARNING, 3 ERROR, as ChannelLogLevel's
     * order).
     */
    public void j(String pattern, int level, Object... args) {
        String message = args == null || args.length == 0 ? pattern : MessageFormat.format(pattern, args);
        switch (level) {
            case 0:
                Log.d(tag, message);
                return;
            case 1:
                Log.i(tag, message);
                return;
            case 2:
                Log.w(tag, message);
                return;
            default:
                Log.e(tag, message);
        }
    }
}
