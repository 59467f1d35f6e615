package parsing;

/** Reads a flag from a configuration text. */
public final class BooleanParser {
    private BooleanParser() {
    }

    /**
     * "true"/"1"/"yes" give true and "false"/"0"/"no" false (any case, spaces ignored); null or any
     * other text gives {@code defaultValue}.
     */
    public static boolean parse(String value, boolean defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        switch (value.trim().toLowerCase(java.util.Locale.ROOT)) {
            case "true":
            case "1":
            case "yes":
                return true;
            case "false":
            case "0":
            case "no":
                return false;
            default:
                return defaultValue;
        }
    }
}
