/*
 * Carries an action and untyped data to BaseEvent for offers.
 */
package events;

import core.BaseEvent;

public final class OfferEvent extends BaseEvent {
    public OfferEvent(Enum action, Object data) {
        super(action, data);
    }
}
