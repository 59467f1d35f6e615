package mapping;

import entity.DohRequest;
import entity.PaymentResult;

import model.Amount;
import model.CurrencyCode;

/** Reads a payment result's amount and a currency handle's currency. */
public final class PaymentMapping {
    private PaymentMapping() {
    }

    /** The handle's currency code; null for no handle or an unknown code. */
    public static CurrencyCode toCurrency(DohRequest handle) {
        if (handle == null || handle.value == null) {
            return null;
        }
        try {
            return CurrencyCode.valueOf(handle.value.toUpperCase(java.util.Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The result's amount (minor units) in its handle's currency. */
    public static Amount toAmount(PaymentResult result) {
        return new Amount(result.amount, toCurrency(result.handle));
    }
}
