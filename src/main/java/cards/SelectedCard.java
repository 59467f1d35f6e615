package cards;

import java.util.Objects;

/**
 * A card as app.chatcache.DriverCache keeps it: its data (a CardData) and the key of the index
 * bucket it is filed under. Two cards are equal when their data has the same id, so a newer copy of
 * a card replaces the older one in a bucket.
 */
public final class SelectedCard {
    public final Object data;
    private final String key;

    public SelectedCard(CardData data, String key) {
        this.data = data;
        this.key = key;
    }

    public String indexKey() {
        return key;
    }

    /** A separate card with the same data and key, kept while the live card goes on changing hands. */
    public SelectedCard snapshot() {
        return new SelectedCard((CardData) data, key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SelectedCard
                && Objects.equals(((CardData) data).id, ((CardData) ((SelectedCard) other).data).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(((CardData) data).id);
    }
}
