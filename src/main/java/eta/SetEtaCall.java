package eta;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Supplier;
import model.Money;

/** Makes the set-ETA call when subscribed (deferred), so each subscription sends it once. */
public final class SetEtaCall implements Supplier<CompletableSource> {
    public final EtaApi api;
    public final Money orderId;
    public final long eta;

    public SetEtaCall(EtaApi api, Money orderId, long eta) {
        this.api = api;
        this.orderId = orderId;
        this.eta = eta;
    }

    @Override
    public CompletableSource get() {
        return api.setEta(orderId, eta);
    }
}
