package util;

import events.TripAction;
import events.WorkingRadiusEvent;

import java.util.function.Supplier;

import model.CancelReason;

/**
 * The event of a reason chosen in a list of reasons: the trip action with the reason as its data.
 * kind names the list (2, the cancellation reasons of the order details screen).
 */
public final class ReasonAction implements Supplier {
    public final int kind;
    public final TripAction action;
    public final CancelReason reason;

    public ReasonAction(int kind, TripAction action, CancelReason reason) {
        this.kind = kind;
        this.action = action;
        this.reason = reason;
    }

    @Override
    public Object get() {
        return new WorkingRadiusEvent(action, reason);
    }
}
