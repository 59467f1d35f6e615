package entity;

import java.util.Objects;

/**
 * A sum of money on the payment side: the amount in minor units and its currency (DohRequest).
 * app.util.AppUtils converts it to and from model.Amount.
 */
public final class PaymentResult {
    public final Long amount;
    public final DohRequest handle;

    public PaymentResult(Long amount, DohRequest handle) {
        this.amount = amount;
        this.handle = handle;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PaymentResult)) {
            return false;
        }
        PaymentResult result = (PaymentResult) other;
        return Objects.equals(amount, result.amount) && Objects.equals(handle, result.handle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(amount, handle);
    }

    @Override
    public String toString() {
        return "PaymentResult(amount=" + amount + ", handle=" + handle + ")";
    }
}
