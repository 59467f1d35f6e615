package domain;

/** An option of an order's leg that the driver or passenger can switch on or off. */
public final class ToggleState {
    public boolean enabled;
    /** What the option costs (its amount's rate prices the taximeter). */
    public model.Amount price;
}
