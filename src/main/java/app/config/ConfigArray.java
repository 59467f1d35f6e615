package app.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

/** A JSON array read into plain values, as ConfigObject reads its members. */
public final class ConfigArray {

    public final List<Object> items;

    public ConfigArray(JSONArray array) {
        ArrayList<Object> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(ConfigObject.wrap(array.opt(i)));
            }
        }
        this.items = Collections.unmodifiableList(list);
    }

    /** The item as an int: a number is truncated, a text parsed; anything else throws. */
    public int getInt(int index) {
        Object value = items.get(index);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            return Integer.parseInt(((String) value).trim());
        }
        throw new IllegalArgumentException("Not a number at " + index + ": " + value);
    }
}
