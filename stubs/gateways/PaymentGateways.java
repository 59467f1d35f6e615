// Stand-in for the payment providers the wallet tops up through (Stripe, Pix, Fawry, Flocash, GoPay,
// DANA, M-Pesa, MTN, ZainCash), which can't be reached here: one plain stand-in that answers every
// charge unpaid (declined). Only code among the tests may set it to paid (the private
// field paid, by reflection). A mobile-money charge (MTN, M-Pesa) first asks the payer to confirm
// it (ACTION_REQUIRED). The methods paid later with a code (Pix, Fawry) answer a fresh code
// to pay, pending: the stand-in never pays one by itself. A card whose issuer asks for 3-D Secure (the
// backend stand-in keeps which) is not charged: the answer is the issuer's page to confirm it on,
// pending under a reference as a code is until the payer confirms it (BackendServer.payCode).
package gateways;

/** The payment providers' answer to a charge. */
public final class PaymentGateways {
    private static volatile boolean paid;

    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    private PaymentGateways() {
    }

    /** The code to pay amount with later, for a method paid with a code (BY_PIX, BY_FAWRY), or the reference of a card's charge the payer confirms by 3-D Secure. */
    public static String code(String method, long amount, String currency) {
        return method.substring(3) + "-" + String.format("%08d", RANDOM.nextInt(100_000_000));
    }

    /** The mobile-money charges (MTN, M-Pesa) the payer is asked to confirm, by "method amount currency". */
    private static final java.util.Set<String> ASKED = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /**
     * Whether a mobile-money charge (BY_MTN, BY_MPESA) first asks the payer to confirm it: the first
     * charge of an amount does, the next one (confirmed) is charged.
     */
    public static boolean asksToConfirm(String method, long amount, String currency) {
        return ("BY_MTN".equals(method) || "BY_MPESA".equals(method)) && ASKED.add(method + " " + amount + " " + currency);
    }

    /** The provider's page the payer confirms a GoPay or DANA charge in, by its reference; null for the other methods. */
    public static String confirmationPage(String method, String reference) {
        return "BY_GOPAY".equals(method) ? "gopay://confirm/" + reference
                : "BY_DANA_E_WALLET".equals(method) ? "dana://confirm/" + reference : null;
    }

    /** The card issuer's 3-D Secure page for the charge of the card (its reference, as code gives it). */
    public static String securePage(String card, String reference) {
        return "https://issuer.invalid/3ds/" + card + "/" + reference;
    }

    /** Charges amount (minor units of currency) by the method (a domain.PaymentMethod2 name); true when paid. */
    public static boolean charge(String method, long amount, String currency) {
        ASKED.remove(method + " " + amount + " " + currency);
        return paid;
    }
}
