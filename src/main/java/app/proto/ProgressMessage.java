package app.proto;

import model.Money;

/** A message of the driver's whose sending is in progress, known by its id. */
public final class ProgressMessage {
    public final Money id;

    public ProgressMessage(Money id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProgressMessage && java.util.Objects.equals(id, ((ProgressMessage) other).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }
}
