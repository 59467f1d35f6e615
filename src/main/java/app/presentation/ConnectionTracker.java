package app.presentation;

import app.logging.Logger;

/** Where the steps of connecting to the backend are logged. */
public final class ConnectionTracker {
    public static final Logger log = Logger.forClass(ConnectionTracker.class);

    private ConnectionTracker() {
    }
}
