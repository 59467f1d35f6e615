package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Small null-safe helpers for lists and texts. */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** The items of first that second also holds, in first's order. */
    public static <T> List<T> intersection(Collection<T> first, Collection<?> second) {
        ArrayList<T> result = new ArrayList<>();
        for (T item : first) {
            if (second.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /** The list's last item; null for an empty list. */
    public static Object last(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** The list, or an empty list for null. */
    public static List nullToEmpty(List list) {
        return list != null ? list : Collections.emptyList();
    }
}
