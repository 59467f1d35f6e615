package controls;

/** A flag that is set once (a lazy value sets it on first access) and read afterwards. */
public final class ToggleState {
    public boolean isSet;
}
