package app.orders2;

import app.topup.TopUpRequest;

import io.reactivex.rxjava3.functions.Function;

/**
 * Completes a top-up request with a value that arrives later; the kind says which. Kind 0: the Pix
 * state the balance screen had when the top-up started (PaymentPresenter), giving the request.
 */
public final class ConnectionState implements Function<Object, Object> {
    public final TopUpRequest request;
    public final int kind;

    public ConnectionState(TopUpRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                request.pix = value;
                return request;
            default:
                throw new IllegalStateException("ConnectionState kind " + kind + " is not known");
        }
    }
}
