package storage;

import android.content.SharedPreferences;

/**
 * Values kept by key in the app's preferences, so they outlive the process; the graph's store is the
 * "driver_app" file (AppComponent.keyValueStore(): the session, the device checks, the payment screen).
 */
public final class KeyValueStore {
    public final SharedPreferences backend;
    // The same file as reactive preferences, whose per-key subjects its observers listen on.
    public final app.prefs.PreferenceStore preferences;
    // The same reactive preferences, as the payment screen names them (its order id and key are cleared there).
    public final app.prefs.PreferenceStore storage;

    public KeyValueStore(SharedPreferences backend) {
        this.backend = backend;
        this.preferences = new app.prefs.PreferenceStore(backend);
        this.storage = this.preferences;
    }

    /** The text stored under key, or null. */
    public String getString(String key) {
        return backend.getString(key, null);
    }

    /** The text stored under key, or defaultValue when there is none. */
    public String getString(String key, String defaultValue) {
        return backend.getString(key, defaultValue);
    }

    /** Stores value under key; a null value removes the key. */
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = backend.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }

    /** Stores the value under the key (the same as putString). */
    public void put(String key, String value) {
        putString(key, value);
    }
}
