package events;

import core.BaseEvent;

/** A command of the top-up methods picker with its payload. */
public final class TopUpMethodsUpdate extends BaseEvent {
    public TopUpMethodsUpdate(events.TopUpMethodsEvent type, Object payload) {
        super(type, payload);
    }
}
