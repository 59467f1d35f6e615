package utils;

import java.util.Objects;

import model.Value;

/** Equality of texts and values as the lists compare them. */
public final class Equality {
    private Equality() {
    }

    /** Two texts are equal when both are null or have the same characters (ignoring case if asked). */
    public static boolean textEquals(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) {
            return a == b;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    /** Two values are equal when both are null or have the same id and text. */
    public static boolean valuesEqual(Value a, Value b) {
        if (a == null || b == null) {
            return a == b;
        }
        return Objects.equals(a.id, b.id) && Objects.equals(a.text, b.text);
    }
}
