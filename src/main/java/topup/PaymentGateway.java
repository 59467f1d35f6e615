package topup;

import domain.PaymentMethod2;
import domain.UserRef;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;

/** The backend's payment options of a method in a wallet's currency: cards, accounts, phone numbers... */
public interface PaymentGateway {
    /** The options already known (kept from the last load), at once. */
    ArrayList listOptions(PaymentMethod2 method, UserRef currency);

    /** Loads the method's current option from the backend. */
    Single loadOption(PaymentMethod2 method, UserRef currency);
}
