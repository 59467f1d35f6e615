package utils;

import java.util.Collection;

/** Collection checks. */
public final class Checks {
    private Checks() {
    }

    /** True for a non-null collection with at least one item. */
    public static boolean hasItems(Collection<?> items) {
        return items != null && !items.isEmpty();
    }

    /** True for a non-null text with at least one character that is not white space. */
    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
