package app.endpoints;

import app.logging.Logger;

/** The log of storing and restoring backend endpoints. */
public final class EndpointSerializer {

    public static final Logger log = Logger.forClass(EndpointSerializer.class);

    private EndpointSerializer() {
    }
}
