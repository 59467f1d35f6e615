package location;

import app.logging.Logger;

/** Passes the fused location provider's callbacks (results, availability) to the tracker that asked for them. */
public final class LocationCallbackBridge {
    /** The side that requested the updates; its logger reports the provider's state. */
    public static final class Tracker {
        public final Logger logger;

        public Tracker(Logger logger) {
            this.logger = logger;
        }
    }

    public final Tracker tracker;

    public LocationCallbackBridge(Tracker tracker) {
        this.tracker = tracker;
    }
}
