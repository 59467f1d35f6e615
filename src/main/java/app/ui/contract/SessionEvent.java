/*
 * Carries a session event kind and its payload through BaseEvent.
 */
package app.ui.contract;

import core.BaseEvent;

public final class SessionEvent extends BaseEvent {

    public SessionEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
