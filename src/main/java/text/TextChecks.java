package text;

/** Checks of form values. */
public final class TextChecks {
    private TextChecks() {
    }

    /** True for null, "" and whitespace-only text. */
    public static boolean isBlankValue(String value) {
        return value == null || value.trim().isEmpty();
    }
}
