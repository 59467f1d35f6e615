package util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Function;

/**
 * Small helpers of the orders list: the start of today, a capitalized label, and a list mapped
 * item by item.
 */
public final class Helpers {
    private Helpers() {
    }

    /**
     * The start of the current local day (midnight, device time zone) in epoch milliseconds; an
     * order entry's dayStart() equals it when the entry falls on today.
     */
    public static long todayMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The text with its first character in upper case ("monday" gives "Monday"); null stays null. */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        int first = text.codePointAt(0);
        int upper = Character.toTitleCase(first);
        if (first == upper) {
            return text;
        }
        return new StringBuilder(text.length()).appendCodePoint(upper).append(text, Character.charCount(first), text.length()).toString();
    }

    /** A new list with mapper applied to each item of items, in order; null items give an empty list. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List applyFilter(List items, Function mapper) {
        List result = new ArrayList();
        if (items != null) {
            for (Object item : items) {
                result.add(mapper.apply(item));
            }
        }
        return result;
    }
}
