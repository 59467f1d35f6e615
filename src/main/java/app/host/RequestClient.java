package app.host;

/** Sends a request to the server. */
public interface RequestClient {
    void send(Object request);
}
