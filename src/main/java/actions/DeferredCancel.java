package actions;

import cancel.OrderActions;
import cancel.OrderFlow;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Supplier;

import model.Amount;

import states.CancelState;

/** The next step of a cancel flow, decided when subscribed to; the kind picks the step. */
public final class DeferredCancel implements Supplier<CompletableSource> {
    public final OrderFlow flow;
    public final int kind;

    public DeferredCancel(OrderFlow flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public CompletableSource get() {
        switch (kind) {
            case 5: {
                // A fee the driver has not confirmed yet is shown first; otherwise the cancel goes.
                CancelState state = (CancelState) flow.cancelState;
                Amount fee = state.amount;
                if (!state.confirmed && fee != null && fee.value != null && fee.value != 0L) {
                    ((OrderActions) flow.actions).onCancellationFee(fee);
                    return Completable.complete();
                }
                return flow.submit();
            }
            default:
                throw new IllegalStateException("No step of kind " + kind);
        }
    }
}
