package stores;

import domain.PaymentMethod2;
import domain.UserRef;

import io.reactivex.rxjava3.core.Single;

import topup.PaymentGateway;

/** The Fawry top-ups of the wallet: starts one for an amount through the backend's payment gateway. */
public final class FawryRepository {
    public final PaymentGateway gateway;

    public FawryRepository(PaymentGateway gateway) {
        this.gateway = gateway;
    }

    /** The current payment option of the method in the wallet's currency. */
    public Single option(PaymentMethod2 method, UserRef currency) {
        return gateway.loadOption(method, currency);
    }
}
