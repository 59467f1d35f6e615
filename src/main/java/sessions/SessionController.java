package sessions;

import time.TimeUpdate;

import util.ClockSource;

/** Keeps the session's notion of the current time and the formatter its times are shown with. */
public final class SessionController {
    public final TimeFormatter formatter = new TimeFormatter();
    public final ZoneProvider zoneProvider = new ZoneProvider();
    public final ClockSource clock;

    public SessionController(ClockSource clock) {
        this.clock = clock;
    }

    public void update(TimeUpdate update) {
        clock.update(update);
    }
}
