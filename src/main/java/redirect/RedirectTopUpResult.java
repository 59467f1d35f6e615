package redirect;

import api.PaymentStatus;
import model.Money;
import wallet.PaymentOutcome;

import java.util.ArrayList;

/** A card top-up outcome that needs 3-D Secure; actionData is the 3DS url. */
public final class RedirectTopUpResult extends PaymentOutcome {
    public final String actionData;

    public RedirectTopUpResult(PaymentStatus status, Money money, ArrayList errors, String actionData) {
        super(status, money, errors);
        this.actionData = actionData;
    }
}
