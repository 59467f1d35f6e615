package model;

import java.util.Objects;

/** The id of a payment order, as the payment API gives it. */
public final class PaymentId {
    public final String value;

    public PaymentId(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PaymentId && Objects.equals(value, ((PaymentId) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
