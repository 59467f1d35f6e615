package prefs;

import android.content.SharedPreferences;

/** Reads settings from disk when PrefsCache does not have them yet. */
public final class PrefsReader {
    public final SharedPreferences preferences;

    public PrefsReader(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
