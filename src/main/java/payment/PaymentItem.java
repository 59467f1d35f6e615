package payment;

/**
 * One entry of a payment list: the value it stands for (a payment method, a card) as the list
 * hands it on when the entry is picked.
 */
public final class PaymentItem {
    public final Object value;

    public PaymentItem(Object value) {
        this.value = value;
    }
}
