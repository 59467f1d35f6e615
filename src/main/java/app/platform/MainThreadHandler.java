/*
 * Android Handler bound to the given Looper and typed as UiHandler; it adds no behavior.
 */
package app.platform;

import android.os.Handler;
import android.os.Looper;

import app.threading.UiHandler;

public final class MainThreadHandler extends Handler implements UiHandler {
    public MainThreadHandler(Looper looper) {
        super(looper);
    }
}
