package cancellation;

import io.reactivex.rxjava3.functions.Action;

/** A step of the order screen's cancellation without a value, by kind. Kind 1: the driver decided not to cancel. */
public final class CancelAction implements Action {
    public final CancellationHandler handler;
    public final int kind;

    public CancelAction(CancellationHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                handler.dismiss();
                return;
            default:
                throw new IllegalStateException("No cancel action of kind " + kind);
        }
    }
}
