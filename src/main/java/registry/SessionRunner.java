package registry;

import app.logging.Logger;

import network.ApiConnection;

/** Runs the session's order requests on the API connection. */
public final class SessionRunner {
    public final Logger logger = Logger.forClass(SessionRunner.class);
    public final ApiConnection connection;

    public SessionRunner(ApiConnection connection) {
        this.connection = connection;
    }
}
