package app.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Reactive preferences: the values of a SharedPreferences file, and per key the subject that its
 * observers listen on. A writer changes the value, then hands the new value (an Optional, empty
 * when removed) to the key's subject if one exists.
 */
public final class PreferenceStore {
    // The file the values are written to; `editor` is the same file, as its removers name it.
    public final PreferenceFile preferences;
    public final PreferenceFile editor;
    // The same file again, as the key-value stores name it (app.prefs.KeyValueStore).
    public final PreferenceFile backend;
    // Key to the subject of the key's observers, made when a key is first observed.
    public final ConcurrentHashMap subjects = new ConcurrentHashMap();

    public PreferenceStore(SharedPreferences shared) {
        this.preferences = new PreferenceFile(shared);
        this.editor = this.preferences;
        this.backend = this.preferences;
    }
}
