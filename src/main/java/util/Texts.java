package util;

/** Checks on texts. */
public final class Texts {
    private Texts() {
    }

    /** Whether the text has at least one character that isn't white space. */
    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
