package app.actions;

import core.BaseEvent;

/** A request of the account operation screen: its action and the operation kind it concerns. */
public final class OperationRequest extends BaseEvent {
    public OperationRequest(OperationAction action, Object operation) {
        super(action, operation);
    }
}
