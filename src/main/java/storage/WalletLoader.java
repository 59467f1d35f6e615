package storage;

import io.reactivex.rxjava3.core.Single;

import java.util.Collection;
import java.util.List;

import wallets.Wallet;

/** Brings the given cached wallets up to date (e.g. from the backend) and answers them as they are now. */
public interface WalletLoader {
    Single<List<Wallet>> loadAll(Collection<Wallet> wallets);
}
