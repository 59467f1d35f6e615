package de;

/**
 * The screen of the driver's subscription (DriverSubscriptionDetailsActivity): its name, expiry
 * and the disable, renew, downgrade and update actions.
 */
public interface SubscriptionHost {
}
