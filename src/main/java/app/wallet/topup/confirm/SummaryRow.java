package app.wallet.topup.confirm;

/** A row of the top-up summary: a label and its value (amount, commission, payment method). */
public final class SummaryRow {

    public final String label;
    public final String value;

    public SummaryRow(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public String toString() {
        return label + ": " + value;
    }
}
