package app.options;

/**
 * The options of a toggle a screen shows: whether it can be switched.
 */
public final class ToggleOptions {
    public boolean enabled;
}
