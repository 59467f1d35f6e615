package app.orders2;

import app.ui.command.OrderCommand;

import com.lanviren.taxi.driver.R;

import domain.OrderStatus;

import trip.StatusChange;

/** STARTED, the driver on the way to the pickup: the swipe says the driver arrived (open after 15 s). */
public final class EnRouteStatusHandler extends TripStatusHandler {
    public static final long WAIT_MILLIS = 15_000L;

    public EnRouteStatusHandler(DriverOnTheWayController controller) {
        super(controller, OrderStatus.STARTED, WAIT_MILLIS);
    }

    @Override
    public void onSwipe() {
        controller.changeStatus(new StatusChange(OrderStatus.ARRIVED, null));
    }

    @Override
    public String swipeText() {
        return text(R.string.on_the_way_swipe_arrived);
    }

    @Override
    public void refreshView() {
        controller.sendValue(OrderCommand.SHOW_NOTES, showNotes());
        // The passenger is told of the arrival only after it.
        controller.sendValue(OrderCommand.SHOW_CUSTOMER_NOTIFIED, Boolean.FALSE);
        controller.sendValue(OrderCommand.SET_SWIPE_STATUS, Boolean.TRUE);
        controller.sendValue(OrderCommand.SHOW_NAVIGATION, Boolean.TRUE);
    }
}
