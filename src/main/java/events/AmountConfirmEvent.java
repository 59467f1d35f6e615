/*
 * Carries an action and untyped data to BaseEvent for amount confirmation.
 */
package events;

import core.BaseEvent;

public final class AmountConfirmEvent extends BaseEvent {
    public AmountConfirmEvent(Enum action, Object data) {
        super(action, data);
    }
}
