package logging;

import app.logging.Logger;

/** The logger of the log management helpers. */
public final class Logs {
    public static final Logger LOGGER = Logger.forClass(Logs.class);

    private Logs() {
    }
}
