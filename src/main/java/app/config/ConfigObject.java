package app.config;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object read into plain values: strings, numbers and booleans as they are, nested objects
 * as ConfigObject, arrays as ConfigArray, JSON null as null. Text that is not a JSON object gives
 * an empty object.
 */
public final class ConfigObject {

    /** The object's members in their order. */
    public final Map<String, Object> values;

    public ConfigObject(String json) {
        this(parse(json));
    }

    public ConfigObject(JSONObject object) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        if (object != null) {
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, wrap(object.opt(key)));
            }
        }
        this.values = Collections.unmodifiableMap(map);
    }

    private static JSONObject parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    static Object wrap(Object value) {
        if (value instanceof JSONObject) {
            return new ConfigObject((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return new ConfigArray((JSONArray) value);
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }

    /** The member as text (numbers and booleans in their JSON form); the fallback when absent or null. */
    public String getString(String key, String fallback) {
        Object value = values.get(key);
        if (value == null || value instanceof ConfigObject || value instanceof ConfigArray) {
            return fallback;
        }
        return String.valueOf(value);
    }

    /** The member as an array; an empty array when absent or not an array. */
    public ConfigArray getArray(String key) {
        Object value = values.get(key);
        return value instanceof ConfigArray ? (ConfigArray) value : new ConfigArray(null);
    }

    @Override
    public String toString() {
        return "ConfigObject" + values;
    }
}
