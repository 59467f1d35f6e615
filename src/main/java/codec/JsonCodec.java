/*
 * Converts a value recursively into org.json values and then prints the result. The single shared
 * INSTANCE holds no state, and encode is its only entry point.
 */
package codec;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes objects as JSON text: an object's public instance fields become the members of a JSON object
 * (null fields are left out), collections and arrays become JSON arrays, maps JSON objects, enums their
 * names; strings, numbers and booleans stay as they are.
 */
public final class JsonCodec {
    public static final JsonCodec INSTANCE = new JsonCodec();

    private JsonCodec() {
    }

    public String encode(Object value) {
        // A JSONObject or JSONArray prints as JSON text, while a plain top-level string prints
        // without quotes. A null value becomes JSONObject.NULL, which prints as "null".
        return String.valueOf(toJson(value));
    }

    private Object toJson(Object value) {
        if (value == null) {
            // Null reaches this point only at the top or as an element of a collection, array or
            // map, where it becomes a JSON null.
            return JSONObject.NULL;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection) value) {
                array.put(toJson(item));
            }
            return array;
        }
        // isArray is also true for primitive arrays, and Array.get boxes each element, so an int[]
        // of 1 and 2 becomes [1,2].
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            int length = java.lang.reflect.Array.getLength(value);
            for (int i = 0; i < length; i++) {
                array.put(toJson(java.lang.reflect.Array.get(value, i)));
            }
            return array;
        }
        JSONObject object = new JSONObject();
        try {
            if (value instanceof Map) {
                for (Object entry : ((Map) value).entrySet()) {
                    Map.Entry item = (Map.Entry) entry;
                    // Each key is turned into text with String.valueOf, so a null key becomes
                    // "null". When two keys give the same text, the one met later in the map's
                    // iteration replaces the earlier one.
                    object.put(String.valueOf(item.getKey()), toJson(item.getValue()));
                }
                return object;
            }
            // getFields also returns inherited public fields, so a subclass object writes its
            // parent's public fields as well.
            for (Field field : value.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object member = field.get(value);
                if (member != null) {
                    object.put(field.getName(), toJson(member));
                }
            }
        } catch (JSONException | IllegalAccessException e) {
            // Both checked failures come back as one unchecked exception that names the class
            // being written.
            throw new IllegalArgumentException("Cannot write " + value.getClass().getName() + " as JSON", e);
        }
        return object;
    }
}
