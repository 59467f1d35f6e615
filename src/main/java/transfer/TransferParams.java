package transfer;

/** The recipient of a money transfer: id, name and account, as the send-money form shows them (its name and phone). */
public final class TransferParams extends data.Recipient {
    public final String recipientId;
    public final String recipientName;
    public final String recipientAccount;

    public TransferParams(String recipientId, String recipientName, String recipientAccount) {
        super(recipientName, recipientAccount);
        this.recipientId = recipientId;
        this.recipientName = recipientName;
        this.recipientAccount = recipientAccount;
    }
}
