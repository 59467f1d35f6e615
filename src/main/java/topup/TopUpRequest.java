package topup;

import domain.TopUpMethod;
import io.reactivex.rxjava3.core.Single;
import model.Money;
import wallet.WalletInteractor;
import walletops.WalletCall;

/** Tops up the wallet by a method for an amount, paying with a saved card's token (or none). */
public final class TopUpRequest implements WalletCall {
    public final WalletInteractor interactor;
    public final TopUpMethod method;
    public final Money amount;
    public final String cardToken;

    public TopUpRequest(WalletInteractor interactor, TopUpMethod method, Money amount, String cardToken) {
        this.interactor = interactor;
        this.method = method;
        this.amount = amount;
        this.cardToken = cardToken;
    }

    @Override
    public Single<Object> call() {
        return (Single<Object>) interactor.api.topUpWallet(method == null ? null : method.name(), amount, cardToken);
    }
}
