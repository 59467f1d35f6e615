package topup;

import app.network.ApiClient;

import domain.PaymentMethod2;
import domain.UserRef;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import model.Money;

import org.json.JSONObject;

/**
 * The payment options of the driver's wallet (PaymentEventConsumer kind 3): the saved cards the
 * balance screen loaded, and the account the backend keeps for a method.
 */
public final class WalletGateway implements PaymentGateway {
    private final List cards;

    public WalletGateway(List cards) {
        this.cards = cards;
    }

    /** The saved cards for the card method; no options for the others. */
    @Override
    public ArrayList listOptions(PaymentMethod2 method, UserRef currency) {
        return method == PaymentMethod2.BY_CARD && cards != null ? new ArrayList(cards) : new ArrayList();
    }

    /** The driver's account for the method, as the backend keeps it; Money.EMPTY when there is none. */
    @Override
    public Single loadOption(PaymentMethod2 method, UserRef currency) {
        return Single.fromCallable(() -> {
            JSONObject accounts = ApiClient.callAsDriver("driver/wallet", new JSONObject()).getJSONObject("accounts");
            return Money.parse(accounts.optString(method.name()));
        });
    }
}
