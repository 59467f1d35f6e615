package sessions;

/** Opens the session's socket connection (does nothing when it is already open). */
public interface Connector {
    void connect();
}
