/*
 * Carries an action and untyped data to BaseEvent for search types.
 */
package events;

import core.BaseEvent;

public final class SearchTypeEvent extends BaseEvent {
    public SearchTypeEvent(Enum action, Object data) {
        super(action, data);
    }
}
