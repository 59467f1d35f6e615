package app.checks;

/** Checks on what the graph's providers hand on. */
public class Checks {
    protected Checks() {
    }

    /** The value, or NullPointerException when a provider gave null where an object is needed. */
    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
