/*
 * Pairs a link event kind with its payload in a BaseEvent.
 */
package app.ui.contract;

import core.BaseEvent;

public final class LinkEvent extends BaseEvent {

    public LinkEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
