package persist;

import android.content.Context;
import android.content.SharedPreferences;

import app.platform.ContextStore;
import app.json.LogBundle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.BiFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's permanent storage: JSON objects kept under a key in the app's "permanent_storage"
 * preferences, which survive sessions (cleared_notifications: notification id to the time it was
 * cleared, ms).
 */
public final class Storage {
    public static final String FILE = "permanent_storage";

    private Storage() {
    }

    /**
     * The object stored under key as a map: each of its names to what mapper gives for the object and
     * the name (a failed read maps to null). Nothing stored, or text that is no JSON object, gives an
     * empty map.
     */
    public static Map read(ContextStore store, String key, BiFunction mapper) {
        SharedPreferences preferences = store.context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        String text = preferences.getString(key, null);
        HashMap values = new HashMap();
        if (text == null) {
            return values;
        }
        JSONObject object;
        try {
            object = new JSONObject(text);
        } catch (JSONException e) {
            return values;
        }
        LogBundle bundle = new LogBundle(object);
        Iterator names = object.keys();
        while (names.hasNext()) {
            String name = (String) names.next();
            values.put(name, mapper.apply(bundle, name));
        }
        return values;
    }
}
