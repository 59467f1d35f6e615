package credit;

/** Whether driver credit is offered; the side menu shows its credit item only when enabled. */
public final class CreditConfig {
    public final boolean enabled;

    public CreditConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
