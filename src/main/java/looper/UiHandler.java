package looper;

import android.os.Handler;
import android.os.Looper;

/** The handler of a screen: work it posts (postDelayed, removeCallbacks) runs on the UI thread's looper. */
public class UiHandler extends Handler implements app.threading.UiHandler {
    public UiHandler() {
        super(Looper.getMainLooper());
    }
}
