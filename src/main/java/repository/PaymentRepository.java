package repository;

import api.PaymentApi;

import java.util.List;

/** The driver's payments from the backend; payments holds the last list loaded. */
public final class PaymentRepository {
    public final PaymentApi api;
    public volatile List payments;

    public PaymentRepository(PaymentApi api) {
        this.api = api;
    }
}
