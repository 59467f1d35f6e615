package app.registry;

/**
 * Ties a value an entry carries (such as an order's point) to the tracked entry registered for
 * it in another registry.
 */
public final class EntryHolder {
    public final Object value;
    public TrackedEntry entry;

    public EntryHolder(Object value) {
        this.value = value;
    }
}
