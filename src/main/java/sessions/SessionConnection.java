package sessions;

/** The session's socket connection: whether it should be kept open and its reconnect schedule. */
public final class SessionConnection {
    public boolean isEnabled;
    public final Reconnector reconnector;

    public SessionConnection(Connector connector) {
        reconnector = new Reconnector(connector);
    }
}
