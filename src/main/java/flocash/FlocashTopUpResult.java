package flocash;

import api.PaymentStatus;
import model.Money;
import wallet.PaymentOutcome;

import java.util.ArrayList;

/** A Flocash (MTN, M-Pesa) top-up outcome; actionData is the code the driver confirms. */
public final class FlocashTopUpResult extends PaymentOutcome {
    public final String actionData;

    public FlocashTopUpResult(PaymentStatus status, Money money, ArrayList errors, String actionData) {
        super(status, money, errors);
        this.actionData = actionData;
    }
}
