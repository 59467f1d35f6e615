package compat;

/**
 * Small helpers that compiled code calls in place of string concatenation and enum switches.
 */
public final class Helpers {
    private Helpers() {
    }

    /** The parts one after the other; a null part is written as "null", as "+" does. */
    public static String concat(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        return text.toString();
    }

    /** The position of {@code value} in its enum's declaration, for a switch on it. */
    public static int ordinal(Enum<?> value) {
        return value.ordinal();
    }
}
