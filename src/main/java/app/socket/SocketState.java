package app.socket;

/** Where a backend socket is in its life. */
public enum SocketState {
    CONNECTING,
    OPEN,
    CLOSING,
    CLOSED,
    FAILED
}
