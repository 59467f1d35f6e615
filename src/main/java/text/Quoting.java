package text;

/** Joins a text with what surrounds it (quotes around a description, for example). */
public final class Quoting {
    private Quoting() {
    }

    /** The parts one after the other; null shows as "null". */
    public static String wrap(Object before, Object text, Object after) {
        return Concat.of(before, text, after);
    }

    public static String concat(Object before, Object text, Object after) {
        return wrap(before, text, after);
    }
}
