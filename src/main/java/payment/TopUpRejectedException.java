package payment;

import java.util.ArrayList;

/**
 * Keeps the rejected outcome's errors list by reference; no copy is taken.
 */
public final class TopUpRejectedException extends Throwable {
    public final ArrayList details;
    /** The same list as details (WalletPaymentHandler reads it under this name). */
    public final ArrayList errors;

    public TopUpRejectedException(String message, ArrayList details) {
        super(message);
        this.details = details;
        this.errors = details;
    }
}
