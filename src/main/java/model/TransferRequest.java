package model;

/** One money transfer: to whom (the recipient's id), how much, and the comment the recipient sees. */
public final class TransferRequest {
    public String recipientId;
    public Amount amount;
    public String comment;
}
