package storage;

/** Writes typed values into a KeyValueStore as text. */
public final class StoreWriter {
    private StoreWriter() {
    }

    /**
     * Stores value under key: an enum constant by its name, anything else by its text; null removes
     * the key.
     */
    public static void put(KeyValueStore store, String key, Object value) {
        String text;
        if (value == null) {
            text = null;
        } else if (value instanceof Enum) {
            text = ((Enum<?>) value).name();
        } else {
            text = String.valueOf(value);
        }
        store.putString(key, text);
    }
}
