package app.check;

/** Checks of what the dependency graph hands a screen. */
public final class Check {
    private Check() {
    }

    /** Throws NullPointerException when the graph gave nothing, otherwise returns the value. */
    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
