package api;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import model.Money;
import model.PaymentId;

/** The backend's payment calls the wallet screens make. */
public interface PaymentApi {
    /** Starts a card top-up of the wallet account; answers whether the wallet is set up (domain.WalletSetupResult). */
    Single topUp(CardRequest request);

    /** Tops up the wallet by a method for an order's amount (wallet.PaymentOutcome). */
    Single topUpWallet(String method, Money amount, String cardToken);

    /** The wallet's notifications (a List). */
    Single walletNotifications();

    /** Removes a saved payment (method or order). */
    Completable removePayment(PaymentId id);

    /** The driver's payments, each time they change (a List). */
    Observable payments();

    /** The driver's Pix / Fawry / Flocash account for a wallet account, if any. */
    Maybe pixAccount(Money money);

    Maybe fawryAccount(Money money);

    Maybe flocashAccount(Money money);
}
