package app.endpoints;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import android.content.SharedPreferences;

import app.urls.UrlCodec;
import server.Pointer;

/**
 * Keeps the known backend endpoints across starts: under one preference key, a JSON array of each
 * endpoint's stored form (UrlCodec). The restore (DispatchAdapter kind 18) reads the forms back.
 */
public final class EndpointStorage {

    public static final String KEY = "prefStoredEndpoints";

    public final SharedPreferences prefs;

    public EndpointStorage(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** The stored forms, in stored order; none when nothing (or nothing readable) is stored. */
    public List<String> load() {
        ArrayList<String> forms = new ArrayList<>();
        String stored = prefs.getString(KEY, null);
        if (stored == null) {
            return forms;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                Object item = array.opt(i);
                if (item != null) {
                    forms.add(item.toString());
                }
            }
        } catch (JSONException e) {
            EndpointSerializer.log.warn("Stored endpoints are not readable", e);
        }
        return forms;
    }

    /** Replaces the stored endpoints; one that cannot be written is left out and logged. */
    public void save(Collection<Pointer> endpoints) {
        JSONArray array = new JSONArray();
        for (Pointer endpoint : endpoints) {
            try {
                array.put(new org.json.JSONObject(UrlCodec.encode(endpoint)));
            } catch (JSONException e) {
                EndpointSerializer.log.warn("Endpoint not stored: " + endpoint, e);
            }
        }
        prefs.edit().putString(KEY, array.toString()).apply();
    }
}
