package zaincash;

import api.PaymentStatus;
import model.Money;
import wallet.PaymentOutcome;

import java.util.ArrayList;

/** A ZainCash top-up outcome; actionData is the ZainCash payment page url. */
public final class ZainCashTopUpResult extends PaymentOutcome {
    public final String actionData;

    public ZainCashTopUpResult(PaymentStatus status, Money money, ArrayList errors, String actionData) {
        super(status, money, errors);
        this.actionData = actionData;
    }
}
