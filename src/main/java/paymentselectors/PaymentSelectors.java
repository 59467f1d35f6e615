package paymentselectors;

/**
 * The selectors of the payment status screen.
 * A view kind picks the widget of the host activity (DriverPaymentStatusActivity's lazily built widgets):
 * amount, state, description, title (badge), details (tip) and the button (tips).
 */
public final class PaymentSelectors implements java.util.function.Function<Object, Object> {
    public final int kind;

    public PaymentSelectors(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        com.lanviren.taxi.driver.view.DriverPaymentStatusActivity host = (com.lanviren.taxi.driver.view.DriverPaymentStatusActivity) value;
        switch (kind) {
            case 8:
                return host.getRecaptchaHandle().getValue();
            case 9:
                return host.getPaymentSettings().getValue();
            case 10:
                return host.getIconValueView().getValue();
            case 11:
                return host.getSecondRecaptchaHandle().getValue();
            case 12:
                return host.getPaymentOptions().getValue();
            case 13:
                return host.getPaymentSummary().getValue();
            default:
                throw new IllegalStateException("PaymentSelectors has no kind " + kind);
        }
    }
}
