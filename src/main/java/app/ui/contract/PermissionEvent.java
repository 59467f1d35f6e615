package app.ui.contract;

import app.ui.event.ScreenEventBase;

/**
 * Wraps any enum key with an untyped payload, unchanged.
 */
public final class PermissionEvent extends ScreenEventBase {

    public PermissionEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
