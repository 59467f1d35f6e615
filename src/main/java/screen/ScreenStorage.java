/*
 * Keeps screen strings in the app's private "screen_storage" preferences while a DriverApp
 * instance exists, and otherwise in a map locked on itself. Each call picks the backing again, so
 * once preferences are available, get no longer reads text that was put into the map earlier.
 */
package screen;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanviren.taxi.driver.DriverApp;

import java.util.HashMap;
import java.util.Map;

/**
 * The screens' small key-value store (ScreenServices.storage): the app's shared preferences
 * "screen_storage", or a map kept in memory while no DriverApp runs.
 */
public final class ScreenStorage {
    private static final String NAME = "screen_storage";
    private static final ScreenStorage SHARED = new ScreenStorage();
    private final Map<String, String> memory = new HashMap<>();

    public static ScreenStorage shared() {
        return SHARED;
    }

    /**
     * This is looked up on each call rather than cached, so the store moves to preferences as soon
     * as DriverApp.getInstance stops returning null.
     */
    private SharedPreferences preferences() {
        DriverApp app = DriverApp.getInstance();
        return app == null ? null : app.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The stored text, or null. */
    public String get(String key) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            return preferences.getString(key, null);
        }
        synchronized (memory) {
            return memory.get(key);
        }
    }

    /** Stores the text (null removes the key). */
    public void put(String key, String value) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (value == null) {
                editor.remove(key);
            } else {
                editor.putString(key, value);
            }
            // apply writes to disk in the background, but it updates the in-memory copy first, so
            // a get right after this already sees the new value.
            editor.apply();
            return;
        }
        synchronized (memory) {
            if (value == null) {
                memory.remove(key);
            } else {
                memory.put(key, value);
            }
        }
    }

    /** Forgets everything stored (on logout). */
    public void clear() {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().clear().apply();
        }
        // The map is cleared even when preferences exist, so entries kept before the app started
        // are also forgotten.
        synchronized (memory) {
            memory.clear();
        }
    }
}
