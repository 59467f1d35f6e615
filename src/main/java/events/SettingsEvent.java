/*
 * Carries an action and untyped data to BaseEvent for settings.
 */
package events;

import core.BaseEvent;

public final class SettingsEvent extends BaseEvent {
    public SettingsEvent(Enum action, Object data) {
        super(action, data);
    }
}
