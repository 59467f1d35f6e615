package payment;

/**
 * What a screen needs of the backend connection, by kind: 1 the screen's actions need the
 * connection (it waits for it before sending).
 */
public final class ConnectionState {
    public final int kind;

    public ConnectionState(int kind) {
        this.kind = kind;
    }

    public boolean needsConnection() {
        return kind == 1;
    }
}
