package pix;

import api.PaymentStatus;
import model.Money;
import wallet.PaymentOutcome;

import java.util.ArrayList;

/** A Pix top-up outcome; actionData is the Pix code to pay. */
public final class PixTopUpResult extends PaymentOutcome {
    public final String actionData;

    public PixTopUpResult(PaymentStatus status, Money money, ArrayList errors, String actionData) {
        super(status, money, errors);
        this.actionData = actionData;
    }
}
