package balance;

import model.Amount;

/**
 * The driver's balance as the app component provides it (balanceProvider): the amount and the
 * time it was read. The credit and jobs screens keep it until their view is attached.
 */
public final class Balance {
    public final Amount amount;
    /** When the balance was read, in ms. */
    public final long readAt;

    public Balance(Amount amount, long readAt) {
        this.amount = amount;
        this.readAt = readAt;
    }
}
