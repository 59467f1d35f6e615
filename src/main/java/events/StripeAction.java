/*
 * Enumerates Stripe actions: exit, go to Stripe, or confirm existing.
 */
package events;

public enum StripeAction {

    EXIT,
    GO_TO_STRIPE,
    CONFIRM_ALREADY_HAVE
}
