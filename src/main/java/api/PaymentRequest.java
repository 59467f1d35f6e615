package api;

import model.Money;

/** A payment the session waits to be confirmed for: its wallet account (money). */
public final class PaymentRequest {
    public Money money;
}
