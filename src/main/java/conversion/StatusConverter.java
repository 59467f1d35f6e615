package conversion;

import domain.OrderStatus;

import orders.StatusChange;

/**
 * Turns an order status the server reports into an entry of the order's status history, stamped
 * with the current (server) time (app.numberformat.CaseMapper kind 4).
 */
public final class StatusConverter {
    private StatusConverter() {
    }

    /** The change to status at time now (ms); a null status gives null. */
    public static StatusChange convert(OrderStatus status, long now) {
        return status == null ? null : new StatusChange(status, now);
    }
}
