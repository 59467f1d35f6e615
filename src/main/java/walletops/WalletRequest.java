/*
 * Turns a kind number into one backend call. WalletInteractor.execute subscribes to the returned
 * Single and passes its answer to a result handler. Kind numbers here are separate from
 * WalletResultHandler's.
 */
package walletops;

import io.reactivex.rxjava3.core.Single;
import wallet.WalletInteractor;

/** Wallet calls without arguments, by kind. 2: the wallet's notifications. */
public final class WalletRequest implements WalletCall {
    public final WalletInteractor interactor;
    public final int kind;

    public WalletRequest(WalletInteractor interactor, int kind) {
        this.interactor = interactor;
        this.kind = kind;
    }

    @Override
    public Single<Object> call() {
        if (kind == 2) {
            return (Single<Object>) interactor.api.walletNotifications();
        }
        // Any other kind fails the Single instead of throwing, so the subscriber gets the error.
        return Single.error(new IllegalStateException("Unknown wallet request kind " + kind));
    }
}
