package proto;

import model.Amount;
import model.Money;

/** One payment of an order: its id, the amount and its state as the server names it. */
public final class PaymentRecord {
    public final Money id;
    public final Amount amount;
    public final String state;

    public PaymentRecord(Money id, Amount amount, String state) {
        this.id = id;
        this.amount = amount;
        this.state = state;
    }
}
