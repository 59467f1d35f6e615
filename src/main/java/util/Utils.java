/*
 * Null-safe checks: both return false for null.
 */
package util;

import java.util.Collection;

/** Checks the taximeter uses. */
public final class Utils {
    private Utils() {
    }

    public static boolean hasItems(Collection<?> items) {
        return items != null && !items.isEmpty();
    }

    public static boolean hasText(CharSequence text) {
        // Whitespace-only text such as "  " trims to nothing, so it counts as no text.
        return text != null && text.toString().trim().length() > 0;
    }
}
