package display;

/** The widget that shows an amount of money (the credit balance of DriverCreditInfoActivity). */
public interface AmountView {
}
