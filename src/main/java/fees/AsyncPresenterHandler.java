package fees;

import api.PaymentResult;
import model.Amount;
import model.CurrencyCode;

/** Turns the payment API's fees into the app's amounts. */
public final class AsyncPresenterHandler {
    private AsyncPresenterHandler() {
    }

    /** The fee as an Amount, or null without one. */
    public static Amount toAmount(PaymentResult fee) {
        return fee == null ? null : new Amount(fee.amount, currencyOf(fee.currency));
    }

    public static CurrencyCode currencyOf(String currency) {
        return currency == null ? null : CurrencyCode.of(currency);
    }
}
