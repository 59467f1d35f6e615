package wallet;

import api.PaymentStatus;
import model.Money;

import java.util.ArrayList;

/**
 * What the payment API answers to a top-up: the payment's status, the wallet account (money) it is
 * for and the errors of a rejection. Methods that need the driver's action come as subclasses
 * carrying that action's data (a url, a code).
 */
public class PaymentOutcome {
    public final PaymentStatus status;
    public final Money money;
    public final ArrayList errors;

    public PaymentOutcome(PaymentStatus status, Money money, ArrayList errors) {
        this.status = status;
        this.money = money;
        this.errors = errors;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + status + ", " + money + ", errors=" + errors + ")";
    }
}
