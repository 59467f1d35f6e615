package ordermodel;

import java.util.List;

import model.Amount;

/**
 * What the app learns about an order's price as the trip goes on (orders.Order.info().details):
 * every price adjustment, in the order they came (null until the first one), and the price fixed
 * by the latest adjustment made in a final status (null until then).
 */
public final class RideDetails {
    public List adjustments;
    public Amount latest;
    /** The partner's page for the order (a custom integration), or null when it has none. */
    public integration.IntegrationLink integration;
}
