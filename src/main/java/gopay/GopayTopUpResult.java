package gopay;

import api.PaymentStatus;
import model.Money;
import wallet.PaymentOutcome;

import java.util.ArrayList;

/** A GoPay top-up outcome; actionData is the GoPay deeplink the driver confirms in. */
public final class GopayTopUpResult extends PaymentOutcome {
    public final String actionData;

    public GopayTopUpResult(PaymentStatus status, Money money, ArrayList errors, String actionData) {
        super(status, money, errors);
        this.actionData = actionData;
    }
}
