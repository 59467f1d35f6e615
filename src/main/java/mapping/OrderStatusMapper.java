package mapping;

import domain.OrderStatus;

import model.CancelReason;

/** Maps the driver's choices to the order statuses the server knows. */
public final class OrderStatusMapper {
    private OrderStatusMapper() {
    }

    /** The status an order cancelled for this reason ends in. */
    public static OrderStatus toStatus(CancelReason reason) {
        switch (reason) {
            case NO_PASSENGER:
                return OrderStatus.CANCELLED_NO_PASSENGER;
            case DRIVER_CANNOT_GO:
                return OrderStatus.CANCELLED_DECIDED_NOT_TO_GO;
            case CUSTOM_REASON:
                return OrderStatus.CANCELLED_BY_DRIVER;
            default:
                throw new IllegalArgumentException("No status for " + reason);
        }
    }
}
