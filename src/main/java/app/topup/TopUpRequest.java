package app.topup;

import model.Money;

/**
 * A top-up the balance screen starts (PaymentPresenter): the payment method's id (Money.DEFAULT
 * until the driver picks one), the wallet's currency code, and the Pix state the top-up was started
 * with (set when the first Pix value arrives).
 */
public final class TopUpRequest {
    public Money method;
    public String currency;
    public Object pix;

    public TopUpRequest() {
    }
}
