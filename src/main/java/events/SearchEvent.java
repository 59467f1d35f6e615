/*
 * Carries an action and untyped data to BaseEvent for searching.
 */
package events;

import core.BaseEvent;

public final class SearchEvent extends BaseEvent {
    public SearchEvent(Enum action, Object data) {
        super(action, data);
    }
}
