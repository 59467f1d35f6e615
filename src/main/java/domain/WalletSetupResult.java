package domain;

/** The answer to a top-up request: whether the driver's wallet is set up, and its id. */
public final class WalletSetupResult {
    public final boolean success;
    public final String walletId;

    public WalletSetupResult(boolean success, String walletId) {
        this.success = success;
        this.walletId = walletId;
    }
}
