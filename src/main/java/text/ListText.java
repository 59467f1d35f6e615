package text;

import java.util.List;

/** Joins a list of values into one text. */
public final class ListText {
    private ListText() {
    }

    /** The non-null values, each as text, joined by ", "; null for a null or empty list. */
    public static String toText(List<?> values) {
        if (values == null || values.isEmpty()) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (Object value : values) {
            if (value == null) {
                continue;
            }
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(value);
        }
        return text.toString();
    }
}
