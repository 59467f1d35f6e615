package accounts;

import io.reactivex.rxjava3.core.Single;

import java.util.NoSuchElementException;

import wallets.Wallet;

/** The signed-in account as the app knows it: its current wallet, set once the account is loaded. */
public final class AccountRepository {
    private volatile Wallet current;

    public void setCurrentWallet(Wallet wallet) {
        this.current = wallet;
    }

    /** The current account's wallet; fails while no account is loaded. */
    public Single<Wallet> currentWallet() {
        return Single.defer(() -> {
            Wallet wallet = current;
            return wallet != null
                    ? Single.just(wallet)
                    : Single.<Wallet>error(new NoSuchElementException("No account is loaded: no current wallet."));
        });
    }
}
