package phone;

import io.reactivex.rxjava3.functions.Action;

import orders.Order;

/** A call the driver makes, by kind. Kind 1: dials the passenger of the order. */
public final class CallAction implements Action {
    public final PhoneCaller caller;
    public final Order order;
    public final int kind;

    public CallAction(PhoneCaller caller, Order order, int kind) {
        this.caller = caller;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                caller.dial(order.contacts().internationalNumber);
                return;
            default:
                throw new IllegalStateException("No call of kind " + kind);
        }
    }
}
