/*
 * Immutable holder of an order id, a customer id and a Location; the boxed Long ids may be null.
 */
package app.ui.command;

import app.model.Location;

public final class IdRangeHolder {
    public final Long customerId;
    public final Long orderId;
    public final Location zone;

    public IdRangeHolder(Long orderId, Long customerId, Location zone) {
        this.orderId = orderId;
        this.customerId = customerId;
        this.zone = zone;
    }
}
