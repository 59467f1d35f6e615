package app.tracking;

import app.logging.Logger;

/** The breadcrumbs a crash report carries, written to the log. */
public final class BreadcrumbLog {
    public final Logger log;

    public BreadcrumbLog(Logger log) {
        this.log = log;
    }
}
