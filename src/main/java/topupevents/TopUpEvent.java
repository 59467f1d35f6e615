package topupevents;

import core.BaseEvent;

/** An event of the top-up screen: a TopUpAction and its payload (the amount as a Long for SET_AMOUNT). */
public final class TopUpEvent extends BaseEvent {
    public TopUpEvent(TopUpAction action, Object payload) {
        super(action, payload);
    }
}
