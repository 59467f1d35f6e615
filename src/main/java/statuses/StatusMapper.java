package statuses;

import domain.OrderStatus;

import model.CancelReason;

/** The order status a driver's cancel reason moves the order to. */
public final class StatusMapper {
    private StatusMapper() {
    }

    /** The cancelled status for the reason, or null for no reason. */
    public static OrderStatus fromAction(CancelReason reason) {
        if (reason == null) {
            return null;
        }
        switch (reason) {
            case NO_PASSENGER:
                return OrderStatus.CANCELLED_NO_PASSENGER;
            case DRIVER_CANNOT_GO:
                return OrderStatus.CANCELLED_DECIDED_NOT_TO_GO;
            case CUSTOM_REASON:
                return OrderStatus.CANCELLED_BY_DRIVER;
            default:
                return null;
        }
    }
}
