package app.prefs;

import android.content.SharedPreferences;

/** Writes string values of one SharedPreferences file; each change is applied at once. */
public final class PreferenceFile {
    public final SharedPreferences shared;

    public PreferenceFile(SharedPreferences shared) {
        this.shared = shared;
    }

    public void put(String key, String value) {
        shared.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        shared.edit().remove(key).apply();
    }
}
