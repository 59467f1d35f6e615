package M9;

/** Text checks. */
public final class a_2 {
    private a_2() {
    }

    /** Null or without characters. */
    public static boolean p(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * The value as JSON text: its public fields by name (maps, lists, arrays, numbers, booleans and
     * texts as themselves, other objects field by field). A field that can't be read throws
     * E9.g_2.
     */
    public static String B(Object value) {
        return String.valueOf(toJson(value));
    }

    private static Object toJson(Object value) {
        if (value == null) {
            return org.json.JSONObject.NULL;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof java.util.Map) {
            org.json.JSONObject object = new org.json.JSONObject();
            for (java.util.Map.Entry<?, ?> entry : ((java.util.Map<?, ?>) value).entrySet()) {
                try {
                    object.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
                } catch (org.json.JSONException e) {
                    throw new E9.g_2("Cannot store " + entry.getKey(), e);
                }
            }
            return object;
        }
        if (value instanceof Iterable) {
            org.json.JSONArray array = new org.json.JSONArray();
            for (Object item : (Iterable<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        if (value.getClass().isArray()) {
            org.json.JSONArray array = new org.json.JSONArray();
            for (int i = 0; i < java.lang.reflect.Array.getLength(value); i++) {
                array.put(toJson(java.lang.reflect.Array.get(value, i)));
            }
            return array;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        org.json.JSONObject object = new org.json.JSONObject();
        for (java.lang.reflect.Field field : value.getClass().getFields()) {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                object.put(field.getName(), toJson(field.get(value)));
            } catch (IllegalAccessException | org.json.JSONException e) {
                throw new E9.g_2("Cannot store field " + field.getName() + " of " + value.getClass().getName(), e);
            }
        }
        return object;
    }

    /** Whether both lists hold the same items in the same order, item by item under the test (null lists only equal each other). */
    public static boolean d(java.util.List<?> first, java.util.List<?> second, o_2 same) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null || first.size() != second.size()) {
            return false;
        }
        for (int i = 0; i < first.size(); i++) {
            if (!same.a(first.get(i), second.get(i))) {
                return false;
            }
        }
        return true;
    }
}
