package rootcheck;

import app.logging.Logger;

/** The root check's log, shared by the check itself and its timeout fallback. */
public final class RootCheck {
    public static final Logger logger = Logger.create(RootCheck.class);

    private RootCheck() {
    }
}
