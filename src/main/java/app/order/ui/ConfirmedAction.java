package app.order.ui;

import events.TripAction;
import events.WorkingRadiusEvent;

import java.util.function.Supplier;

/**
 * The event of an action the driver confirmed in a sheet of the order details screen: the trip
 * action, without data. kind names the sheet (0 the call prompt, 1 the cancel confirmation, 2 the
 * cancellation fee prompt); each choice makes a new event.
 */
public final class ConfirmedAction implements Supplier {
    public final TripAction action;
    public final int kind;

    public ConfirmedAction(TripAction action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new WorkingRadiusEvent(action, null);
    }
}
