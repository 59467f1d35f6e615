/*
 * An edit event whose enum kind and payload are kept by BaseEvent.
 */
package app.ui.contract;

import core.BaseEvent;

public final class EditEvent extends BaseEvent {

    public EditEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
