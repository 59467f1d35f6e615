/*
 * An event that passes a button's event kind and its payload to BaseEvent.
 */
package app.ui.contract;

import core.BaseEvent;

public final class ButtonEvent extends BaseEvent {

    public ButtonEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
