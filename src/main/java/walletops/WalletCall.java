package walletops;

import io.reactivex.rxjava3.core.Single;

/** One call of the wallet backend, run by WalletInteractor.execute. */
public interface WalletCall {
    Single<Object> call();
}
