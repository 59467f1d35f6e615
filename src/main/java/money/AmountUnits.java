package money;

/** Amounts are kept in minor units: {@link #scale} decimal places of the currency unit. */
public final class AmountUnits {
    public static final int scale = 2;

    private AmountUnits() {
    }
}
