/*
 * Carries an action and untyped data to BaseEvent for orders.
 */
package events;

import core.BaseEvent;

public final class OrderEvent extends BaseEvent {
    public OrderEvent(Enum action, Object data) {
        super(action, data);
    }
}
