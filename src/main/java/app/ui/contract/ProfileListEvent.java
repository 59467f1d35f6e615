/*
 * Wraps a profile list event kind and its payload in BaseEvent.
 */
package app.ui.contract;

import core.BaseEvent;

public final class ProfileListEvent extends BaseEvent {

    public ProfileListEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
