package app.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object as a map of keys to values (nested objects as LogBundles, arrays as JsonLists).
 * put writes a value's text for types JSON doesn't know (ids), which the readers parse back.
 */
public final class LogBundle {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public LogBundle() {
    }

    /** The object's keys and values, read once. */
    public LogBundle(JSONObject object) {
        try {
            values.putAll(((LogBundle) wrap(object)).values);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static Object wrap(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            LogBundle bundle = new LogBundle();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                bundle.values.put(key, wrap(object.get(key)));
            }
            return bundle;
        }
        if (value instanceof JSONArray) {
            return new JsonList((JSONArray) value);
        }
        return value == JSONObject.NULL ? null : value;
    }

    static Object unwrap(Object value) throws JSONException {
        if (value instanceof LogBundle) {
            return ((LogBundle) value).toJson();
        }
        if (value instanceof JsonList) {
            return ((JsonList) value).toJson();
        }
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof Number || value instanceof Boolean || value instanceof String) {
            return value;
        }
        return value.toString();
    }

    /** Sets key to value (null writes a JSON null). */
    public void put(Object value, String key) throws JsonFormatException {
        if (key == null) {
            throw new JsonFormatException("A JSON key can't be null", null);
        }
        values.put(key, value);
    }

    private Object require(String key) throws JsonFormatException {
        if (!values.containsKey(key)) {
            throw new JsonFormatException("No value for " + key, null);
        }
        return values.get(key);
    }

    /** The text under key; null for a JSON null, a number's text for a number. */
    public String getString(String key) throws JsonFormatException {
        Object value = require(key);
        return value == null ? null : value.toString();
    }

    /** The whole number under key (a numeric text counts); null for a JSON null. */
    public Long getLong(String key) throws JsonFormatException {
        Object value = require(key);
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            throw new JsonFormatException("Not a number under " + key + ": " + value, e);
        }
    }

    /** The array under key. */
    public JsonList getList(String key) throws JsonFormatException {
        Object value = require(key);
        if (!(value instanceof JsonList)) {
            throw new JsonFormatException("No JSON array under " + key, null);
        }
        return (JsonList) value;
    }

    JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            object.put(entry.getKey(), unwrap(entry.getValue()));
        }
        return object;
    }

    @Override
    public String toString() {
        try {
            return toJson().toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
