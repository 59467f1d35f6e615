/*
 * Carries a text event kind with its payload to BaseEvent.
 */
package app.ui.contract;

import core.BaseEvent;

public final class TextEvent extends BaseEvent {

    public TextEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
