/*
 * Carries a permission event kind and its payload through BaseEvent.
 */
package app.ui.contract;

import core.BaseEvent;

public final class PermissionEvent extends BaseEvent {

    public PermissionEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
