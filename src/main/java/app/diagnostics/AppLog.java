package app.diagnostics;

import app.logging.Logger;

/** The app-wide logger that stored-state readers and writers report their format errors to. */
public final class AppLog {
    public static final Logger logger = Logger.forClass(AppLog.class);

    private AppLog() {
    }
}
