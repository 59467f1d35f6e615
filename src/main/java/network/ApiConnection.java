package network;

/** The backend API as the order and session clients reach it. */
public final class ApiConnection {
    public final RequestChannel channel;

    public ApiConnection(RequestChannel channel) {
        this.channel = channel;
    }
}
