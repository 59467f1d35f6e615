package domain;

/** An option of an order's leg that the driver or passenger can switch on or off. */
public final class ToggleState {
    public boolean enabled;
}
