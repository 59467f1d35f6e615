package stats;

import model.Money;

/**
 * The statistics gathered for one order, reported to the server once it ends. standbyBucket is the
 * app standby bucket the system had put the app in, or null when it is not known.
 */
public final class OrderStatistics {
    public final Money orderId;
    public final LocationStatistics locations;
    public String standbyBucket;

    public OrderStatistics(Money orderId, LocationStatistics locations) {
        this.orderId = orderId;
        this.locations = locations;
    }
}
