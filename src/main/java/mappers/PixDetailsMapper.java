package mappers;

import domain.PaymentDetails;
import model.AppSettings;
import payments.PaymentOrder;

/**
 * Turns the payment API's details of a code payment into the order the code screen hands back
 * (pix.PixPayment); a payment without currency is in the settings' default currency.
 */
public final class PixDetailsMapper {
    public final AppSettings settings;
    public final int kind;

    public PixDetailsMapper(AppSettings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    public PaymentOrder map(PaymentDetails details) {
        if (details == null) {
            return null;
        }
        String currency = details.currency != null ? details.currency
                : settings != null ? settings.defaultCurrency : null;
        return new pix.PixPayment(details.id, details.amount, currency, details.code);
    }
}
