package subscription;

import java.util.function.Supplier;

/** A row of a subscription block: its label and its value, each read when the row is shown. */
public final class SubscriptionRow {
    public final Supplier<String> label;
    public final Supplier<String> value;

    public SubscriptionRow(Supplier label, Supplier value) {
        this.label = label;
        this.value = value;
    }

    public String label() {
        return label.get();
    }

    public String value() {
        return value.get();
    }

    @Override
    public String toString() {
        return label() + ": " + value();
    }
}
