package flocash;

/** The driver's Flocash (MTN, M-Pesa) account: its details (a wallet.CardDetails) and number. */
public final class FlocashAccount {
    public final Object details;
    public final String accountNumber;

    public FlocashAccount(Object details, String accountNumber) {
        this.details = details;
        this.accountNumber = accountNumber;
    }
}
