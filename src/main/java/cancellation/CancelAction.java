package cancellation;

import cancel.OrderFlow;

import io.reactivex.rxjava3.functions.Action;

/** A step of the order screen's cancellation without a value, by kind. Kind 1: the driver decided not to cancel; what was picked is dropped. */
public final class CancelAction implements Action {
    public final OrderFlow handler;
    public final int kind;

    public CancelAction(OrderFlow handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                handler.cancelState = null;
                return;
            default:
                throw new IllegalStateException("No cancel action of kind " + kind);
        }
    }
}
