package domain;

/**
 * The answer to a top-up request: whether the driver's wallet is set up, and its id; the order
 * created to pay the top-up is its value (present once the wallet is set up).
 */
public final class WalletSetupResult extends api.OptionalResult {
    public final boolean success;
    public final String walletId;

    public WalletSetupResult(boolean success, String walletId, payments.PaymentOrder order) {
        super(Boolean.valueOf(order != null), order);
        this.success = success;
        this.walletId = walletId;
    }
}
