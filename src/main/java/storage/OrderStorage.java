package storage;

import android.content.SharedPreferences;

/** Keeps values of the payment orders (the pending order's id) in the app's preferences. */
public final class OrderStorage {
    public final SharedPreferences preferences;

    public OrderStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }
}
