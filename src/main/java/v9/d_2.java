package v9;

import java.io.InputStream;

/**
 * A socket's listener: the handshake, state changes, messages, frames, binary payloads, events,
 * errors and the close. app.data.DataHolder hands each call on to another listener on an executor.
 */
public interface d_2 {
    void onEvent(a_2 socket, String event);

    void onSocketClose(a_2 socket);

    void onFrame(K2.c_2 frame);

    void onSocketBinary(a_2 socket, InputStream reply);

    void onSocketError(a_2 socket, Throwable error);

    void onSocketMessage(a_2 socket);

    void onSocketStateChanged(a_2 socket);

    void onSocketHandshake(a_2 socket);
}
