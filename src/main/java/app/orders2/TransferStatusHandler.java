package app.orders2;

import app.ui.command.OrderCommand;

import com.lanviren.taxi.driver.R;

import domain.OrderStatus;

import orders.Order;

import trip.StatusChange;

/**
 * TRANSFERRING, the passenger on board: the swipe completes the next stop, or at the last one
 * finishes the trip (open after 60 s). While a linked order may still be accepted (the first 60 s),
 * completing a stop or the trip asks for confirmation first.
 */
public final class TransferStatusHandler extends TripStatusHandler {
    public static final long WAIT_MILLIS = 60_000L;
    /** How long after the trip starts a linked order may still be accepted. */
    public static final long LINKED_ORDER_WINDOW_MILLIS = 60_000L;

    public final long startedAt;

    public TransferStatusHandler(DriverOnTheWayController controller, Integer startPointIndex) {
        super(controller, OrderStatus.TRANSFERRING, WAIT_MILLIS);
        orders.StatusChange started = controller.order.findStatusChange(OrderStatus.TRANSFERRING, false);
        this.startedAt = started != null ? started.time : now();
        if (startPointIndex != null) {
            // The trip heads to the point after the one it was at.
            controller.setNextPoint(startPointIndex + 1);
        }
    }

    /** True while the next point is an intermediate stop, not the trip's end. */
    public boolean atIntermediateStop() {
        Order order = controller.order;
        int index = order.getNextPointIndex();
        return index >= 0 && index < order.pointCount() - 1;
    }

    public boolean isWaitingLinkedOrderToBeAccepted() {
        return now() - startedAt < LINKED_ORDER_WINDOW_MILLIS && controller.linkedOrder != null;
    }

    @Override
    public void onSwipe() {
        if (atIntermediateStop()) {
            if (isWaitingLinkedOrderToBeAccepted()) {
                controller.sendCommand(OrderCommand.REQUEST_CONFIRM_SHORT_TRANSFER);
            } else {
                controller.startAutoComplete();
            }
        } else if (isWaitingLinkedOrderToBeAccepted()) {
            controller.sendCommand(OrderCommand.REQUEST_CONFIRM_SHORT_TRIP);
        } else {
            controller.changeStatus(new StatusChange(OrderStatus.REVIEW_SUMMARY, null));
        }
    }

    @Override
    public String swipeText() {
        // The same condition as onSwipe, so the text matches what the swipe does.
        return text(atIntermediateStop() ? R.string.on_the_way_swipe_next_stop : R.string.on_the_way_swipe_finish_trip);
    }

    @Override
    public void refreshView() {
        controller.sendValue(OrderCommand.SHOW_NOTES, Boolean.FALSE);
        controller.sendValue(OrderCommand.SHOW_CUSTOMER_NOTIFIED, Boolean.FALSE);
        controller.sendValue(OrderCommand.SET_SWIPE_STATUS, atIntermediateStop());
        Order order = controller.order;
        int index = order.getNextPointIndex();
        route.RoutePoint next = index >= 0 && index < order.pointCount() ? order.point(index) : null;
        controller.sendValue(OrderCommand.SHOW_NAVIGATION, next != null && next.coordinates != null);
    }
}
