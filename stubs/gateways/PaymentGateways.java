// Stand-in for the payment providers the wallet tops up through (Stripe, Pix, Fawry, Flocash, GoPay,
// DANA, M-Pesa, MTN, ZainCash), which can't be reached here: one plain stand-in that answers every
// charge unpaid (declined). Only code among the tests may set it to paid (the private
// field paid, by reflection).
package gateways;

/** The payment providers' answer to a charge. */
public final class PaymentGateways {
    private static volatile boolean paid;

    private PaymentGateways() {
    }

    /** Charges amount (minor units of currency) by the method (a domain.PaymentMethod2 name); true when paid. */
    public static boolean charge(String method, long amount, String currency) {
        return paid;
    }
}
