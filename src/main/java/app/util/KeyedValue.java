package app.util;

import java.util.Objects;

/** An immutable pair of a key and the value that goes with it; either may be null. */
public final class KeyedValue<K, V> {
    public final K key;
    public final V value;

    public KeyedValue(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyedValue)) {
            return false;
        }
        KeyedValue<?, ?> pair = (KeyedValue<?, ?>) other;
        return Objects.equals(this.key, pair.key) && Objects.equals(this.value, pair.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.key, this.value);
    }

    @Override
    public String toString() {
        return "(" + this.key + ", " + this.value + ")";
    }
}
