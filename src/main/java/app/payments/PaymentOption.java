package app.payments;

/** A way to pay offered to the driver: its id, how it is paid and its title. */
public class PaymentOption {
    public final String id;
    public final PaymentType type;
    public final String title;

    public PaymentOption(String id, PaymentType type, String title) {
        this.id = id;
        this.type = type;
        this.title = title;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + id + ", " + type + ", " + title + ")";
    }
}
