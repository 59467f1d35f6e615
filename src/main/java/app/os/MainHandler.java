package app.os;

import android.os.Handler;
import android.os.Looper;

/** A Handler on the main looper: posted and delayed tasks run on the UI thread. */
public final class MainHandler extends Handler {
    public MainHandler() {
        super(Looper.getMainLooper());
    }
}
