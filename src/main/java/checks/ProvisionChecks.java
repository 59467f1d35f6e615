package checks;

/** Checks of what the dependency graph provides. */
public final class ProvisionChecks {
    private ProvisionChecks() {
    }

    /** Throws when a binding provided null. */
    public static <T> T requireProvided(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable provider");
        }
        return value;
    }
}
