package sessions;

import app.connection.ConnectionManager;

/** The session's socket connection: whether it should be kept open and its reconnect schedule. */
public final class SessionConnection {
    public final ConnectionManager manager;
    public final Reconnector reconnector;

    public SessionConnection(ConnectionManager manager, Connector connector) {
        this.manager = manager;
        reconnector = new Reconnector(connector);
    }

    /** Kept open once it has been opened at an address. */
    public boolean isEnabled() {
        return manager.address != null;
    }
}
