/*
 * Carries an action and untyped data to BaseEvent for funds.
 */
package events;

import core.BaseEvent;

public final class FundsEvent extends BaseEvent {
    public FundsEvent(Enum action, Object data) {
        super(action, data);
    }
}
