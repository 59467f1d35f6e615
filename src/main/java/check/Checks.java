package check;

/** Argument checks that fail at once. */
public final class Checks {
    private Checks() {
    }

    /** Throws NullPointerException when the value is null, otherwise returns it. */
    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
