package driver.bubble;

/** Texts built from parts. */
public final class StringBuilding {
    private StringBuilding() {
    }

    /** The two texts one after the other. */
    public static String join(String first, String second) {
        return String.valueOf(first) + second;
    }

    /** Appends the parts to the builder and returns its text. */
    public static String appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
