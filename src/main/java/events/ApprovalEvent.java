/*
 * Carries an action and untyped data to BaseEvent for approval.
 */
package events;

import core.BaseEvent;

public final class ApprovalEvent extends BaseEvent {
    public ApprovalEvent(Enum action, Object data) {
        super(action, data);
    }
}
