package util;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Null-safe checks on texts and collections, and the null check the dependency graph runs on what it hands out. */
public final class Checks {
    private Checks() {
    }

    /** The value, or NullPointerException when a provider gave null where an object is needed. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    /** Whether the text has a character other than white space (false for null). */
    public static boolean isNotBlank(CharSequence text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the collection has an element (false for null). */
    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /** The list, or an empty list for null. */
    public static List<?> orEmpty(List<?> list) {
        return list != null ? list : Collections.emptyList();
    }
}
