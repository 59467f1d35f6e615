package dana;

import api.PaymentStatus;
import model.Money;
import wallet.PaymentOutcome;

import java.util.ArrayList;

/** A DANA e-wallet top-up outcome; actionData is the DANA page the driver confirms in. */
public final class DanaTopUpResult extends PaymentOutcome {
    public final String actionData;

    public DanaTopUpResult(PaymentStatus status, Money money, ArrayList errors, String actionData) {
        super(status, money, errors);
        this.actionData = actionData;
    }
}
