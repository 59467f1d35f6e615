package E;

import app.client.ChannelClient;
import app.session.ConnectivityListener;
import app.session.SessionImpl;
import app.sync.SyncController;
import app.sync.SyncWorker;

/**
 * A step of three values, chosen by kind. Kind 2 (app.session.ConnectivityListener's retry, posted
 * three minutes after a change found no network): with the network back, the sync resumes (at once
 * when enabled, idle and nothing is scheduled) and a connection that is not up is opened again, the
 * session resuming (SessionImpl.resume);
 * without it, the retry is posted for another three minutes. Kinds 21-23 (app.data.DataHolder's
 * socket callbacks) hand the call on to the holder's listener.
 */
public final class B_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public B_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                ConnectivityListener listener = (ConnectivityListener) first;
                SessionImpl session = listener.owner;
                if (!session.networkMonitor.available) {
                    listener.handler.postDelayed(this, 180000L);
                    return;
                }
                SyncController controller = (SyncController) third;
                SyncWorker worker = controller.worker;
                worker.suspended = false;
                if (controller.enabled && !controller.busy && worker.tasks.isEmpty()) {
                    worker.scheduleIn(0L);
                }
                if (!((ChannelClient) second).isConnected()) {
                    session.connectionManager.reconnect();
                    session.resume();
                }
                return;
            }
            // Kinds 21-23: app.data.DataHolder's socket callbacks (first), run on its executor: the
            // call goes to the holder's listener with the socket (second) and the value (third).
            case 21:
                ((v9.d_2) wb.b_2.primaryOf(first)).onSocketError((v9.a_2) second, (Throwable) third);
                return;
            case 22:
                ((v9.d_2) wb.b_2.primaryOf(first)).onEvent((v9.a_2) second, (String) third);
                return;
            case 23:
                ((v9.d_2) wb.b_2.primaryOf(first)).onSocketBinary((v9.a_2) second, (java.io.InputStream) third);
                return;
            default:
                throw new IllegalStateException("No B_2 step of kind " + kind);
        }
    }
}
