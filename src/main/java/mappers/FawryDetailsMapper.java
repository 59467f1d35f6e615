package mappers;

import domain.PaymentDetails;
import model.AppSettings;
import payments.PaymentOrder;

/**
 * Turns the payment API's details of a code payment into the order the code screen hands back
 * (fawry.FawryPayment); a payment without currency is in the settings' default currency.
 */
public final class FawryDetailsMapper {
    public final AppSettings settings;
    public final int kind;

    public FawryDetailsMapper(AppSettings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    public PaymentOrder map(PaymentDetails details) {
        if (details == null) {
            return null;
        }
        String currency = details.currency != null ? details.currency
                : settings != null ? settings.defaultCurrency : null;
        return new fawry.FawryPayment(details.id, details.amount, currency, details.code);
    }
}
