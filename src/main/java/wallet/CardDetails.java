package wallet;

import api.PaymentResult;

/** What is shown of a payment account: its name, whether a payment asks for the CVV, and its fee. */
public final class CardDetails {
    public final String displayName;
    public final boolean cvvRequired;
    public final PaymentResult fee;

    public CardDetails(String displayName, boolean cvvRequired, PaymentResult fee) {
        this.displayName = displayName;
        this.cvvRequired = cvvRequired;
        this.fee = fee;
    }
}
