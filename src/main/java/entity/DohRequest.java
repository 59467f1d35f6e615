package entity;

import java.util.Objects;

/**
 * The currency of a PaymentResult, as its ISO 4217 code. app.util.AppUtils converts it to and from
 * model.CurrencyCode by that code.
 */
public final class DohRequest implements domain.UserRef {
    public final String value;

    private DohRequest(String value) {
        this.value = value;
    }

    /** The currency of that code; null for no code. */
    public static DohRequest of(String value) {
        return value == null ? null : new DohRequest(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DohRequest && Objects.equals(value, ((DohRequest) other).value);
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
