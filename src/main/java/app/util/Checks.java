package app.util;

/** The null check the dependency graph's providers run on what they hand out (guards.Guards). */
public final class Checks {
    private Checks() {
    }

    /** Throws NullPointerException when value is null; a provider that yields null fails here. */
    public static <T> T checkNotNull(T value) {
        return guards.Guards.checkNotNull(value);
    }

    /** The same check under the name the presenters use. */
    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }
}
