package wb;

import v9.a_2;
import v9.d_2;

/**
 * A socket callback run on app.data.DataHolder's executor: it hands the call on to the holder's
 * listener (primary). Kind 0 the handshake, 1 the close, 2 a state change, 3 a message.
 */
public final class b_2 implements Runnable {
    /** An app.data.DataHolder (not named here, so this class builds without it). */
    public final Object holder;
    public final a_2 socket;
    public final int kind;

    public b_2(Object holder, a_2 socket, int kind) {
        this.holder = holder;
        this.socket = socket;
        this.kind = kind;
    }

    @Override
    public void run() {
        d_2 listener = (d_2) primaryOf(holder);
        switch (kind) {
            case 0:
                listener.onSocketHandshake(socket);
                return;
            case 1:
                listener.onSocketClose(socket);
                return;
            case 2:
                listener.onSocketStateChanged(socket);
                return;
            case 3:
                listener.onSocketMessage(socket);
                return;
            default:
                throw new IllegalStateException("No socket callback of kind " + kind);
        }
    }

    /** The primary field of an app.data.DataHolder (read by name). */
    public static Object primaryOf(Object holder) {
        try {
            return holder.getClass().getField("primary").get(holder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(holder.getClass().getName() + " has no primary field", e);
        }
    }
}
