package fawry;

import api.PaymentStatus;
import model.Money;
import wallet.PaymentOutcome;

import java.util.ArrayList;

/** A Fawry top-up outcome; actionData is the Fawry reference code to pay. */
public final class FawryTopUpResult extends PaymentOutcome {
    public final String actionData;

    public FawryTopUpResult(PaymentStatus status, Money money, ArrayList errors, String actionData) {
        super(status, money, errors);
        this.actionData = actionData;
    }
}
