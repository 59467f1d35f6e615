/*
 * A toggle event that hands its kind and payload to BaseEvent.
 */
package app.ui.contract;

import core.BaseEvent;

public final class ToggleEvent extends BaseEvent {

    public ToggleEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
