package app.payments;

import java.util.Objects;

/** The payment profile saved cards are grouped under (personal or a company's), by id. */
public final class PaymentProfile {
    public final String id;
    public final String name;

    public PaymentProfile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PaymentProfile && Objects.equals(id, ((PaymentProfile) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "PaymentProfile(" + id + ", " + name + ")";
    }
}
