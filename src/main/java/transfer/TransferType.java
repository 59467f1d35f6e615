package transfer;

/** Which of the sender's accounts a transfer goes from (SendMoneyScreen names it in the comment by ordinal). */
public enum TransferType {
    LOCAL,
    FOREIGN,
    WALLET
}
