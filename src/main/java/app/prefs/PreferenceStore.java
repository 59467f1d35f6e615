package app.prefs;

import android.content.SharedPreferences;

import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import subjects.Subject;

/**
 * Reactive preferences: the values of a SharedPreferences file, and per key the subject that its
 * observers listen on. A writer changes the value, then hands the new value (an Optional, empty
 * when removed) to the key's subject if one exists. As an app.storage.PreferenceStore it is the
 * string store the session, its connection and the migrator keep their values in.
 */
public final class PreferenceStore implements app.storage.PreferenceStore {
    // The file the values are written to; `editor` is the same file, as its removers name it.
    public final PreferenceFile preferences;
    public final PreferenceFile editor;
    // The same file again, as the key-value stores name it (storage.KeyValueStore).
    public final PreferenceFile backend;
    // Key to the subject of the key's observers, made when a key is first observed.
    public final ConcurrentHashMap subjects = new ConcurrentHashMap();

    public PreferenceStore(SharedPreferences shared) {
        this.preferences = new PreferenceFile(shared);
        this.editor = this.preferences;
        this.backend = this.preferences;
    }

    @Override
    public void put(String key, String value) {
        preferences.put(key, value);
        tell(key, Optional.ofNullable(value));
    }

    @Override
    public String get(String key) {
        return preferences.shared.getString(key, null);
    }

    @Override
    public void remove(String key) {
        editor.remove(key);
        tell(key, Optional.empty());
    }

    /** Clears the file: the old format's values are dropped (PreferenceMigrator writes back those it keeps). */
    @Override
    public void migrate() {
        preferences.shared.edit().clear().apply();
    }

    private void tell(String key, Optional<String> value) {
        Subject subject = (Subject) subjects.get(key);
        if (subject != null) {
            subject.emit(value);
        }
    }
}
