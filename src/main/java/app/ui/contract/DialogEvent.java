/*
 * Hands a dialog event kind and its payload to BaseEvent unchanged.
 */
package app.ui.contract;

import core.BaseEvent;

public final class DialogEvent extends BaseEvent {

    public DialogEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
