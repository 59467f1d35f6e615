package app.timing;

import app.dispatch.EventBus;
import app.time.TimeSource;

/** Times events by the time source and reports them on the event bus (app.factory.SwitchingProvider kind 3). */
public final class EventTimer {
    public final TimeSource timeSource;
    public final EventBus eventBus;

    public EventTimer(TimeSource timeSource, EventBus eventBus) {
        this.timeSource = timeSource;
        this.eventBus = eventBus;
    }
}
