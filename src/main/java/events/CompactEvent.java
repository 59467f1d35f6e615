/*
 * Pairs any enum action with its data, handed unchanged to BaseEvent.
 */
package events;

import core.BaseEvent;

public final class CompactEvent extends BaseEvent {
    public CompactEvent(Enum action, Object data) {
        super(action, data);
    }
}
