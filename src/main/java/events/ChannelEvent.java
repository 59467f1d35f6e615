/*
 * Carries an action and untyped data to BaseEvent for channels.
 */
package events;

import core.BaseEvent;

public final class ChannelEvent extends BaseEvent {
    public ChannelEvent(Enum action, Object data) {
        super(action, data);
    }
}
