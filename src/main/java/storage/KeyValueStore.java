package storage;

import android.content.SharedPreferences;

/** Values kept by key in the app's preferences, so they outlive the process. */
public final class KeyValueStore {
    public final SharedPreferences backend;

    public KeyValueStore(SharedPreferences backend) {
        this.backend = backend;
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
}
