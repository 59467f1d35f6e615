package app.connection;

import app.cache.CacheStore;
import app.storage.PreferenceStore;

/** The connection's credentials: a cache of session data and string values kept in preferences. */
public final class AuthStorage {
    public final CacheStore cache = new CacheStore(1);
    public final PreferenceStore preferences;

    public AuthStorage(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    /** Stores value under key; null removes the key. */
    public final void put(String key, String value) {
        if (value == null) {
            preferences.remove(key);
        } else {
            preferences.put(key, value);
        }
    }
}
