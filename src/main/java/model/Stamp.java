package model;

import java.util.Objects;

/** An offer's identity and version: its order id and when its current snapshot was received. */
public final class Stamp {
    public final Money orderId;
    public final Long receivedAt;

    public Stamp(Money orderId, Long receivedAt) {
        this.orderId = orderId;
        this.receivedAt = receivedAt;
    }

    /** Whether {@code other} is of the same offer, whatever its version. */
    public boolean sameOffer(Stamp other) {
        return other != null && Objects.equals(orderId, other.orderId);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Stamp && Objects.equals(orderId, ((Stamp) o).orderId) && Objects.equals(receivedAt, ((Stamp) o).receivedAt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(orderId, receivedAt);
    }

    @Override
    public String toString() {
        return "Stamp(" + orderId + ", " + receivedAt + ")";
    }
}
