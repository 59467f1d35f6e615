/*
 * Carries an action and untyped data to BaseEvent for choosing.
 */
package events;

import core.BaseEvent;

public final class ChooseEvent extends BaseEvent {
    public ChooseEvent(Enum action, Object data) {
        super(action, data);
    }
}
