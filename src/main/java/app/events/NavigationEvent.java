package app.events;

import core.BaseEvent;

/**
 * A navigation request from the home screen; the action is a NavigationAction.
 */
public final class NavigationEvent extends BaseEvent {
    public NavigationEvent(Enum action, Object data) {
        super(action, data);
    }
}
