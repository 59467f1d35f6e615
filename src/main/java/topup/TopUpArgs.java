package topup;

import args.MethodAccounts;
import payments.PaymentOrder;

/**
 * What a top-up screen starts with (the one TopUpArgs of the app; args.TopUpArgs and
 * app.topup.TopUpArgs name the same thing). Set by whichever way the screen is opened: the method
 * screen fills method, user and gateway; the wallet top-up fills the wallet (its id, set once the
 * wallet is set up), the accounts by method, the amount to top up (money, set when it is confirmed)
 * and the currency.
 * pendingOrder is the order created for this top-up and not paid yet.
 */
public final class TopUpArgs {
    /** How the driver pays (card, Pix, MTN ...). */
    public domain.PaymentMethod method;
    /** The wallet's currency. */
    public entity.DohRequest user;
    /** Where the payment options of the method are loaded from. */
    public PaymentGateway gateway;
    /** The id of the driver whose wallet is topped up (its balance shows on the top-up page). */
    public model.Money stamp;
    public model.Money money;
    /** The wallet's id, set once the wallet is set up. */
    public String walletId;
    /** The driver's accounts by method. */
    public MethodAccounts methods;
    /** The wallet's currency code. */
    public String currency;
    /** The order created for this top-up and not paid yet. */
    public PaymentOrder pendingOrder;
    /** The amount asked for, set once the top-up went through (the credit page tells it). */
    public model.Amount value;
    /** The method whose payment is still processing (a GoPay or DANA payment the credit page opens with its dialog). */
    public payments.PaymentMethod amount;
    /** The lowest and highest top-up the backend takes; null for no bound. */
    public model.Amount minValue, maxValue;

    public TopUpArgs(domain.PaymentMethod method, entity.DohRequest user, PaymentGateway gateway) {
        this.method = method;
        this.user = user;
        this.gateway = gateway;
    }

    public TopUpArgs(String walletId, MethodAccounts methods, model.Money money, domain.TopUpMethod method, String currency) {
        this.walletId = walletId;
        this.methods = methods;
        this.money = money;
        this.method = method == null ? null : domain.PaymentMethod2.valueOf(method.name());
        this.currency = currency;
        this.user = entity.DohRequest.of(currency);
    }
}
