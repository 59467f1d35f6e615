package model;

/** Whether a promotion runs for the driver now. */
public final class PromotionState {
    public boolean active;

    public PromotionState(boolean active) {
        this.active = active;
    }
}
