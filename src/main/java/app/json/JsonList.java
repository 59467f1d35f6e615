package app.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A JSON array as a list: objects are held as LogBundles, nested arrays as JsonLists, other values
 * as they are. toString gives the array's JSON text.
 */
public final class JsonList {
    public final List<Object> items = new ArrayList<>();

    public JsonList() {
    }

    /** Reads the JSON array text. */
    public JsonList(String text) throws JsonFormatException {
        try {
            fill(new JSONArray(text));
        } catch (JSONException e) {
            throw new JsonFormatException("Not a JSON array: " + text, e);
        }
    }

    JsonList(JSONArray array) throws JSONException {
        fill(array);
    }

    private void fill(JSONArray array) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            items.add(LogBundle.wrap(array.get(i)));
        }
    }

    /** The object at index; anything else there is a format error. */
    public LogBundle getObject(int index) throws JsonFormatException {
        Object item = index < items.size() ? items.get(index) : null;
        if (!(item instanceof LogBundle)) {
            throw new JsonFormatException("No JSON object at index " + index, null);
        }
        return (LogBundle) item;
    }

    public void add(Object value) {
        items.add(value);
    }

    JSONArray toJson() throws JSONException {
        JSONArray array = new JSONArray();
        for (Object item : items) {
            array.put(LogBundle.unwrap(item));
        }
        return array;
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
