/*
 * Carries an action and untyped data to BaseEvent for estimation.
 */
package events;

import core.BaseEvent;

public final class EstimationEvent extends BaseEvent {
    public EstimationEvent(Enum action, Object data) {
        super(action, data);
    }
}
