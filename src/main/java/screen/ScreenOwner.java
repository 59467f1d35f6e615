package screen;

import android.os.Handler;

/** What owns a menu or info screen: the handler its work is posted to. */
public class ScreenOwner {
    public final Handler handler;

    public ScreenOwner(Handler handler) {
        this.handler = handler;
    }
}
