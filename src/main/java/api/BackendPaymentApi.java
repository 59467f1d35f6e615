package api;

import app.network.ApiClient;

import domain.ApiError;
import domain.ErrorCode;
import domain.WalletSetupResult;

import gateways.PaymentGateways;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import model.Money;
import model.PaymentId;

import payments.PaymentOrder;

import org.json.JSONArray;
import org.json.JSONObject;

import wallet.PaymentOutcome;

/**
 * The wallet's payment calls (AppComponent.paymentApi): the driver's saved payments and accounts as
 * the backend keeps them; a top-up is charged through the payment provider and, once paid, booked on
 * the backend.
 */
public final class BackendPaymentApi implements PaymentApi {
    private static JSONObject wallet() throws Exception {
        return ApiClient.callAsDriver("driver/wallet", new JSONObject());
    }

    private static List<Object> list(JSONArray array) throws Exception {
        List<Object> items = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(array.get(i));
        }
        return items;
    }

    /**
     * Starts the top-up of request.money ("minor-units currency"): the wallet is set up when it has
     * a way to top up (its id is the driver's), and then the order to pay that amount is created.
     */
    @Override
    public Single topUp(CardRequest request) {
        return Single.fromCallable(() -> {
            JSONObject wallet = wallet();
            boolean setUp = wallet.getJSONArray("topUpMethods").length() > 0;
            String[] parts = String.valueOf(request.money).split(" ");
            PaymentOrder order = setUp ? new PaymentOrder(new PaymentId(java.util.UUID.randomUUID().toString()), Long.parseLong(parts[0]),
                    parts.length > 1 ? parts[1] : wallet.getString("currency")) : null;
            return new WalletSetupResult(setUp, app.dispatch3.DriverSessionPresenter.current().driverInfo.id, order);
        });
    }

    /**
     * Charges amount ("minor-units currency") by the method; a paid charge is booked on the backend.
     * A method paid with a code (Pix, Fawry) answers the backend's code, the payment pending, or,
     * once that code is paid, the booked top-up; so does a card by 3-D Secure, its code the issuer's page's reference.
     */
    @Override
    public Single topUpWallet(String method, Money amount, String cardToken) {
        return Single.fromCallable(() -> {
            String[] parts = String.valueOf(amount).split(" ");
            long minor = Long.parseLong(parts[0]);
            ArrayList errors = new ArrayList();
            // A method paid with a code is not charged here: the payer pays the code the backend gets from the provider.
            boolean byCode = "BY_PIX".equals(method) || "BY_FAWRY".equals(method);
            // A card whose issuer asks for 3-D Secure is not charged here: the payer confirms the charge on the issuer's page.
            boolean secure = "BY_CARD".equals(method) && secure(cardToken);
            // A mobile-money charge is confirmed first (the local verification code): the reference of the charge to confirm.
            if (PaymentGateways.asksToConfirm(method, minor, parts.length > 1 ? parts[1] : null)) {
                return new flocash.FlocashTopUpResult(PaymentStatus.ACTION_REQUIRED, amount, errors, java.util.UUID.randomUUID().toString());
            }
            if (!byCode && !secure && !PaymentGateways.charge(method, minor, parts.length > 1 ? parts[1] : null)) {
                errors.add(new ApiError(ErrorCode.CARD_DECLINED, "declined"));
                return outcome(method, PaymentStatus.REJECTED, amount, errors);
            }
            JSONObject answer = ApiClient.callAsDriver("driver/topup", new JSONObject().put("method", method).put("amount", minor).put("secure", secure));
            String status = answer.getString("status");
            // A code to pay later: the top-up waits for that payment (the backend's 266 once paid).
            if (answer.has("code")) {
                return secure ? new redirect.RedirectTopUpResult(PaymentStatus.ACTION_REQUIRED, amount, errors, PaymentGateways.securePage(cardToken, answer.getString("code")))
                        : "BY_PIX".equals(method) ? new pix.PixTopUpResult(PaymentStatus.PENDING, amount, errors, answer.getString("code"))
                        : new fawry.FawryTopUpResult(PaymentStatus.PENDING, amount, errors, answer.getString("code"));
            }
            if (!"SUCCESS".equals(status)) {
                errors.add(new ApiError(ErrorCode.UNKNOWN, status.toLowerCase()));
            }
            return outcome(method, errors.isEmpty() ? PaymentStatus.COMPLETED : PaymentStatus.REJECTED, amount, errors);
        });
    }

    /** Whether the issuer of the driver's saved card asks for 3-D Secure, as the backend keeps the card. */
    private static boolean secure(String card) throws Exception {
        JSONArray cards = ApiClient.callAsDriver("driver/cards", new JSONObject()).getJSONArray("cards");
        for (int i = 0; i < cards.length(); i++) {
            if (cards.getJSONObject(i).getString("id").equals(card)) {
                return cards.getJSONObject(i).optBoolean("secure");
            }
        }
        return false;
    }

    /** The outcome of a charge by the method: GoPay's and DANA's carry the provider's page the driver confirms in (none once rejected). */
    private static PaymentOutcome outcome(String method, PaymentStatus status, Money amount, ArrayList errors) {
        String page = status == PaymentStatus.REJECTED ? null : PaymentGateways.confirmationPage(method, java.util.UUID.randomUUID().toString());
        return "BY_GOPAY".equals(method) ? new gopay.GopayTopUpResult(status, amount, errors, page)
                : "BY_DANA_E_WALLET".equals(method) ? new dana.DanaTopUpResult(status, amount, errors, page)
                : new PaymentOutcome(status, amount, errors);
    }

    @Override
    public Single walletNotifications() {
        return Single.fromCallable(() -> list(wallet().optJSONArray("notifications")));
    }

    @Override
    public Completable removePayment(PaymentId id) {
        return Completable.fromCallable(() -> ApiClient.callAsDriver("driver/payments/remove", new JSONObject().put("id", id.value)));
    }

    /** The driver's saved payments (their ids). */
    @Override
    public Observable payments() {
        return Observable.fromCallable(() -> list(wallet().getJSONArray("cards")));
    }

    @Override
    public Maybe pixAccount(Money money) {
        return account("BY_PIX").map(pix.PixAccount::new);
    }

    @Override
    public Maybe fawryAccount(Money money) {
        return account("BY_FAWRY").map(fawry.FawryAccount::new);
    }

    /** The mobile-money account (MTN, M-Pesa) whose number money is, named by the method it was loaded for (its kind); the backend keeps no fee for it. */
    @Override
    public Maybe flocashAccount(Money money) {
        return Maybe.fromCallable(() -> {
            JSONObject accounts = wallet().getJSONObject("accounts");
            if (String.valueOf(money).equals(accounts.optString(money.kind, null))) {
                return new flocash.FlocashAccount(new wallet.CardDetails(paymentnames.PaymentMethodNames.nameOf(payments.PaymentMethod.valueOf(money.kind)), false, null), money.toString());
            }
            return null;
        });
    }

    /** The number of the driver's account for the method, as the backend keeps it; none when it keeps none. */
    private static Maybe<String> account(String method) {
        return Maybe.fromCallable(() -> {
            JSONObject accounts = wallet().getJSONObject("accounts");
            return accounts.has(method) ? accounts.getString(method) : null;
        });
    }
}
