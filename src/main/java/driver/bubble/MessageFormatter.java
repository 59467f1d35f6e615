package driver.bubble;

/** Texts with a number between two parts (app.util.AppUtils: "Can't represent a size of N in Constraints"). */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** The prefix, the number, then the suffix. */
    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
