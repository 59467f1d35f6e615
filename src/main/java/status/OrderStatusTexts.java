package status;

import domain.OrderStatus;

import localization.OrderDetailsStrings;

/** The status line of the order details screen for an order's status. */
public final class OrderStatusTexts {

    private OrderStatusTexts() {
    }

    /**
     * The localized text of the trip's stages (assigned, arrived, started, transferring); any other
     * status shows its name. A null status shows nothing.
     */
    public static String text(OrderStatus status, OrderDetailsStrings strings) {
        if (status == null) {
            return null;
        }
        switch (status) {
            case ASSIGNED:
                return strings.statusAssigned();
            case ARRIVED:
                return strings.statusArrived();
            case STARTED:
                return strings.statusStarted();
            case TRANSFERRING:
                return strings.statusTransferring();
            default:
                return status.toString();
        }
    }
}
