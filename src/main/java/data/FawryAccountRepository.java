package data;

import api.PaymentApi;
import io.reactivex.rxjava3.core.Maybe;
import model.Money;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The driver's FawryAccounts by wallet account: asked from the backend once, then kept. */
public final class FawryAccountRepository {
    public final PaymentApi api;
    private final Map<Money, Object> accounts = new ConcurrentHashMap<>();

    public FawryAccountRepository(PaymentApi api) {
        this.api = api;
    }

    /** The account (fawry.FawryAccount) for a wallet account; empty when the driver has none. */
    public Maybe accountFor(Money money) {
        Object known = accounts.get(money);
        if (known != null) {
            return Maybe.just(known);
        }
        return ((Maybe<Object>) api.fawryAccount(money)).doOnSuccess(account -> accounts.put(money, account));
    }
}
