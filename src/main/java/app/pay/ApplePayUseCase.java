package app.pay;

/** A wallet use case around one store (PaymentPresenter: the bank and settings stores), handed to the card flow. */
public final class ApplePayUseCase {
    public final Object store;

    public ApplePayUseCase(Object store) {
        this.store = store;
    }
}
