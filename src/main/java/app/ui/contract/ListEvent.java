/*
 * A list event that stores its enum kind and payload in BaseEvent.
 */
package app.ui.contract;

import core.BaseEvent;

public final class ListEvent extends BaseEvent {

    public ListEvent(Enum events, Object obj) {
        super(events, obj);
    }
}
