package processing;

import api.PaymentApi;

/** The client of the payment backend: its API. */
public final class PaymentClient {
    public final PaymentApi api;

    public PaymentClient(PaymentApi api) {
        this.api = api;
    }
}
