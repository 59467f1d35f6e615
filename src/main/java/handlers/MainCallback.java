package handlers;

import android.os.Handler;
import android.os.Message;

/** Callback of a main-thread Handler; kind 0 runs a message's Runnable payload. */
public final class MainCallback implements Handler.Callback {
    public final Object owner;
    public final int kind;

    public MainCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** True when the message was handled here. */
    @Override
    public boolean handleMessage(Message message) {
        if (kind == 0 && message.obj instanceof Runnable) {
            ((Runnable) message.obj).run();
            return true;
        }
        return false;
    }
}
