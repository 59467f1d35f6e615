package results;

/** A transfer that went through: the amount sent (a model.Amount) and the recipient (a data.Recipient). */
public final class TransferResult {
    public final Object amount;
    public final Object recipient;

    public TransferResult(Object amount, Object recipient) {
        this.amount = amount;
        this.recipient = recipient;
    }
}
