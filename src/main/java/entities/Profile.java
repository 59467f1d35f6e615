package entities;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The driver's editable profile: its id and the value of each field by name. snapshot() gives a
 * detached copy, so a form can change it without touching the loaded one.
 */
public final class Profile {
    public final String id;
    private final LinkedHashMap<String, String> fields;

    public Profile(String id, Map<String, String> fields) {
        this.id = id;
        this.fields = fields == null ? new LinkedHashMap<>() : new LinkedHashMap<>(fields);
    }

    public String get(String field) {
        return fields.get(field);
    }

    public void set(String field, String value) {
        fields.put(field, value);
    }

    public Map<String, String> fields() {
        return Collections.unmodifiableMap(fields);
    }

    /** A copy with the same id and field values. */
    public Profile snapshot() {
        return new Profile(id, fields);
    }

    @Override
    public String toString() {
        return "Profile(id=" + id + ", fields=" + fields + ")";
    }
}
