package tasks;

import api.PaymentApi;
import io.reactivex.rxjava3.functions.Action;
import model.PaymentId;

/** A backend call run when the action runs, by kind. 25: remove the payment with the id. */
public final class DeferredCall implements Action {
    public final int kind;
    public final PaymentApi api;
    public final Object argument;

    public DeferredCall(int kind, PaymentApi api, Object argument) {
        this.kind = kind;
        this.api = api;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 25) {
            api.removePayment((PaymentId) argument).blockingAwait();
        } else {
            throw new IllegalStateException("Unknown deferred call kind " + kind);
        }
    }
}
