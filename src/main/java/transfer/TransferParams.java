package transfer;

/** The recipient of a money transfer: id, name and account, as the send-money form shows them. */
public final class TransferParams {
    public final String recipientId;
    public final String recipientName;
    public final String recipientAccount;

    public TransferParams(String recipientId, String recipientName, String recipientAccount) {
        this.recipientId = recipientId;
        this.recipientName = recipientName;
        this.recipientAccount = recipientAccount;
    }
}
