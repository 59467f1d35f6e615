package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

/** Small helpers over collections and texts. */
public final class Functional {
    private Functional() {
    }

    /** Each item mapped, in the collection's order; null gives an empty list. */
    public static List map(Collection items, Function mapper) {
        List<Object> mapped = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                mapped.add(mapper.apply(item));
            }
        }
        return mapped;
    }

    /** Whether the text has anything but white space. */
    public static boolean isNotBlank(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
