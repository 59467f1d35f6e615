package cache;

/** A value to store in its owner's pointer map under each pointer it is handed (RoutedConsumer kind 21). */
public final class PointerEntry {
    public final PointerCache owner;
    public final Object value;

    public PointerEntry(PointerCache owner, Object value) {
        this.owner = owner;
        this.value = value;
    }
}
