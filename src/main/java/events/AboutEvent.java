/*
 * Pairs an action enum with a data payload through BaseEvent's constructor.
 */
package events;

import core.BaseEvent;

public final class AboutEvent extends BaseEvent {
    public AboutEvent(Enum action, Object data) {
        super(action, data);
    }
}
