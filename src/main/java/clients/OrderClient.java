package clients;

import network.ApiConnection;

/** The client of the order requests. */
public final class OrderClient {
    public final Object connection;

    public OrderClient(ApiConnection connection) {
        this.connection = connection;
    }
}
