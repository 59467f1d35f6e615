/*
 * Carries an action and untyped data to BaseEvent for ratings.
 */
package events;

import core.BaseEvent;

public final class RatingEvent extends BaseEvent {
    public RatingEvent(Enum action, Object data) {
        super(action, data);
    }
}
