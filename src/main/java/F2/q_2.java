package F2;

import app.wiring.A_2;

/**
 * The Remote Config fetcher (DispatchingSupplier 12 runs a fetch on it): the fetch state (b), the
 * tracer the fetch is timed with (c) and when a fetch last succeeded (j()).
 */
public final class q_2 {
    public final A_2 b;
    public final z8.q_2 c;
    /** When the last successful fetch ended, in ms since the epoch; 0 before the first. */
    public volatile long lastFetchMillis;

    public q_2(A_2 b, z8.q_2 c) {
        this.b = b;
        this.c = c;
    }

    /** When the last successful fetch ended, in ms since the epoch; 0 before the first. */
    public long j() {
        return lastFetchMillis;
    }
}
