package app.endpoints;

import app.logging.Logger;

/** The log of network state changes seen while backend endpoints are in use. */
public final class NetworkState {
    public static final Logger log = Logger.forClass(NetworkState.class);

    private NetworkState() {
    }
}
