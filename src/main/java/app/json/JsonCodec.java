package app.json;

import app.address.SavedAddress;
import app.model.LocationResolver;
import app.util.KeyedValue;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns cache entries into JSON text and back. Kind 29 reads the saved addresses: a JSON array of
 * {"key": grid cell, "address": name, "label": text, "savedAt": ms}.
 */
public final class JsonCodec {
    public final int kind;

    public JsonCodec(int kind) {
        this.kind = kind;
    }

    /** The entries written by encodeEntries, as KeyedValues of the key and the entry's value. */
    public final ArrayList decodeEntries(String text) throws JSONException {
        if (kind != 29) {
            throw new IllegalStateException("No entry format for kind " + kind);
        }
        JSONArray array = new JSONArray(text);
        ArrayList entries = new ArrayList(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            LocationResolver address = new LocationResolver(item.isNull("address") ? null : item.getString("address"));
            String label = item.isNull("label") ? null : item.getString("label");
            entries.add(new KeyedValue(Integer.valueOf(item.getInt("key")), new SavedAddress(address, label, item.getLong("savedAt"))));
        }
        return entries;
    }

    /** Writes the map entries of grid cell to SavedAddress, in their order, as a JSON array. */
    public static String encodeEntries(Set entries) throws JSONException {
        JSONArray array = new JSONArray();
        for (Object each : entries) {
            Map.Entry entry = (Map.Entry) each;
            SavedAddress saved = (SavedAddress) entry.getValue();
            JSONObject item = new JSONObject();
            item.put("key", ((Integer) entry.getKey()).intValue());
            item.put("address", saved.address != null && saved.address.name != null ? saved.address.name : JSONObject.NULL);
            item.put("label", saved.label != null ? saved.label : JSONObject.NULL);
            item.put("savedAt", saved.savedAt);
            array.put(item);
        }
        return array.toString();
    }
}
