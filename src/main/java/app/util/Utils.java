package app.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.function.Supplier;

/** Small helpers for texts, lists and lazily made values. */
public final class Utils {
    private Utils() {
    }

    /** The text without surrounding white space; a null or blank text gives null. */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /** The text with its first character in upper case. */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    /** A new list of the mapped elements, in the collection's order; null gives an empty list. */
    public static ArrayList map(Collection items, Function mapper) {
        ArrayList result = new ArrayList(items == null ? 0 : items.size());
        if (items != null) {
            for (Object item : items) {
                result.add(mapper.apply(item));
            }
        }
        return result;
    }

    /** The mapped elements as texts joined by the separator; null gives an empty text. */
    public static String join(Collection items, String separator, Function mapper) {
        StringBuilder builder = new StringBuilder();
        if (items != null) {
            for (Object item : items) {
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(mapper.apply(item));
            }
        }
        return builder.toString();
    }

    /** Hash of the list's elements in order, as List.hashCode computes it; null gives 0. */
    public static int listHash(List items) {
        return items == null ? 0 : items.hashCode();
    }

    /** True when both lists are null, or have the same size and each pair of elements matches. */
    public static boolean listsEqual(List first, List second, BiPredicate equality) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null || first.size() != second.size()) {
            return false;
        }
        Iterator left = first.iterator();
        Iterator right = second.iterator();
        while (left.hasNext()) {
            if (!equality.test(left.next(), right.next())) {
                return false;
            }
        }
        return true;
    }

    /** The JSON object written in the text, or null when the text is null or not a JSON object. */
    public static JSONObject parseOrNull(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The value when it is already made, else the value the supplier makes. */
    public static <T> T lazyInit(T value, Supplier<T> supplier) {
        return value != null ? value : supplier.get();
    }
}
