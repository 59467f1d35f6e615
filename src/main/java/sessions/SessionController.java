package sessions;

import time.TimeUpdate;

/** Keeps the session's notion of the current time and the formatter its times are shown with. */
public final class SessionController {
    public final TimeFormatter formatter = new TimeFormatter();
    public final ZoneProvider zoneProvider = new ZoneProvider();
    public final SessionClock clock = new SessionClock();

    public void update(TimeUpdate update) {
        clock.update(update);
    }

    /** The current time of day, formatted. */
    public String formattedNow() {
        return formatter.format(clock.now());
    }
}
