package events;

import core.BaseEvent;

/**
 * A plain carrier: the enum action and its data pass straight to BaseEvent.
 */
public final class PaymentEvent extends BaseEvent {
    public PaymentEvent(Enum action, Object data) {
        super(action, data);
    }
}
