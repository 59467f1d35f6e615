package app.storage;

/** Key-value store of the app's string preferences. */
public interface PreferenceStore {
    void put(String key, String value);

    /** The stored value of the key, or null. */
    String get(String key);

    void remove(String key);

    /** Moves the store to the current preferences format; values not carried over are dropped. */
    void migrate();
}
