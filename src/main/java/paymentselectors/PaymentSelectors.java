package paymentselectors;

/**
 * The selectors of the payment status screen.
 * A view kind picks the widget of that name from the host activity (binding.NamedView).
 */
public final class PaymentSelectors implements java.util.function.Function<Object, Object> {
    public final int kind;

    public PaymentSelectors(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 8:
                return binding.NamedView.find(value, "amount_text");
            case 9:
                return binding.NamedView.find(value, "status_view");
            case 10:
                return binding.NamedView.find(value, "description_text");
            case 11:
                return binding.NamedView.find(value, "status_badge");
            case 12:
                return binding.NamedView.find(value, "tip_slider");
            case 13:
                return binding.NamedView.find(value, "tips_button");
            default:
                throw new IllegalStateException("PaymentSelectors has no kind " + kind);
        }
    }
}
