package app.payflow;

import io.reactivex.rxjava3.core.Single;

/** The backend's wallet payments: charges an amount by a method and answers with the payment's state. */
public interface PaymentGateway {
    Single<Object> pay(Object request);
}
