package data;

import api.PaymentApi;
import io.reactivex.rxjava3.core.Maybe;
import model.Money;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The driver's PixAccounts by wallet account: asked from the backend once, then kept. */
public final class PixAccountRepository {
    public final PaymentApi api;
    private final Map<Money, Object> accounts = new ConcurrentHashMap<>();

    public PixAccountRepository(PaymentApi api) {
        this.api = api;
    }

    /** The account (pix.PixAccount) for a wallet account; empty when the driver has none. */
    public Maybe accountFor(Money money) {
        Object known = accounts.get(money);
        if (known != null) {
            return Maybe.just(known);
        }
        return ((Maybe<Object>) api.pixAccount(money)).doOnSuccess(account -> accounts.put(money, account));
    }
}
