package ce;

/**
 * The screen of the driver's Stripe payout details (DriverStripeInfoActivity): city, account
 * number and their required-field messages.
 */
public interface StripeInfoHost {
}
