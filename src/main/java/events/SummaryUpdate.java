package events;

import core.BaseEvent;

/** A command of a summary page with its payload, as the screen applies it. */
public final class SummaryUpdate extends BaseEvent {
    public SummaryUpdate(events.SummaryEvent type, Object payload) {
        super(type, payload);
    }
}
