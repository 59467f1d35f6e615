/*
 * Gives a menu event kind and its payload to BaseEvent.
 */
package app.ui.contract;

import core.BaseEvent;

public final class MenuEvent extends BaseEvent {

    public MenuEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
