/*
 * Carries an action and untyped data to BaseEvent for licenses.
 */
package events;

import core.BaseEvent;

public final class LicenseEvent extends BaseEvent {
    public LicenseEvent(Enum action, Object data) {
        super(action, data);
    }
}
