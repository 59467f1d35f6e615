package app.recipients;

import app.connection.ConnectionState;

/** Carries a connection state through a stream (StateSelector 19 wraps it, 20 unwraps it). */
public final class ConnectionStateHolder {
    public final ConnectionState value;

    public ConnectionStateHolder(ConnectionState value) {
        this.value = value;
    }
}
