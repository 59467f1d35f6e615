package payment;

/** A way the driver can pay (card, wallet, office ...): its id, kind and the title shown for it. */
public final class PaymentOption {
    public final String id;
    public final String type;
    public final String title;

    public PaymentOption(String id, String type, String title) {
        this.id = id;
        this.type = type;
        this.title = title;
    }

    /** Whether a request made for {@code optionId} is for this option. */
    public boolean matches(String optionId) {
        return id != null && id.equals(optionId);
    }
}
