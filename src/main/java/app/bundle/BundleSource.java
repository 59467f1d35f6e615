package app.bundle;

/** Data sources by key (app.data.SyncStore); app.keys.KeyProvider reads one of them, app.keys.KeyedLoader loads by key. */
public interface BundleSource {
    /** The source kept under key; IllegalArgumentException for a key it has none under. */
    Object get(int key);
}
