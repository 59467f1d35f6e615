package app.prefs;

import android.content.SharedPreferences;

/**
 * Values kept by key in one preferences file, with the reactive side of the same file: writers go
 * through storage.backend and tell the key's subject (storage.subjects) when one exists
 * (AppComponent.keyValueStore(); the payment screen clears its order id and key through it).
 */
public final class KeyValueStore {
    public final PreferenceStore storage;

    public KeyValueStore(PreferenceStore storage) {
        this.storage = storage;
    }

    public static KeyValueStore of(SharedPreferences shared) {
        return new KeyValueStore(new PreferenceStore(shared));
    }
}
