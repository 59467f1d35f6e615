package tasks;

import cancellation.CancellationHandler;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Supplier;

import model.Amount;
import model.CancelReason;

import orders.Order;

/**
 * A step of the order screen's cancellation, deferred until subscribed, by kind: 4 starts it for
 * the order, 5 gives the picked reason, 6 the text of the driver's own reason, 7 confirms the fee.
 */
public final class CancellationTask implements Supplier<CompletableSource> {
    public final int kind;
    public final CancellationHandler handler;
    public final Object value;

    public CancellationTask(int kind, CancellationHandler handler, Object value) {
        this.kind = kind;
        this.handler = handler;
        this.value = value;
    }

    @Override
    public CompletableSource get() {
        switch (kind) {
            case 4:
                return handler.launch((Order) value);
            case 5:
                return handler.withReason((CancelReason) value);
            case 6:
                return handler.withComment((String) value);
            case 7:
                return handler.confirmFee((Amount) value);
            default:
                throw new IllegalStateException("No cancellation step of kind " + kind);
        }
    }
}
