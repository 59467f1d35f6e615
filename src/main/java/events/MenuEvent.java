/*
 * Carries an action and untyped data to BaseEvent for menus.
 */
package events;

import core.BaseEvent;

public final class MenuEvent extends BaseEvent {
    public MenuEvent(Enum action, Object data) {
        super(action, data);
    }
}
