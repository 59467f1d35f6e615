package app.core2;

/**
 * The payment screens' flow over the driver's cards and wallets. The wallet lookup by id
 * (app.connection.TaskSupplier case 18) reads: accounts, the accounts.AccountRepository of the
 * signed-in account; fallback, the inner CardFlow the lookup falls back on; store, the
 * wrappers.WalletStore whose cache holds the wallets seen so far.
 */
public final class CardFlow {
    public Object accounts;
    public Object fallback;
    public Object store;
}
