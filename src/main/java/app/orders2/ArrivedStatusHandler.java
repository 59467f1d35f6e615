package app.orders2;

import android.os.Handler;
import android.os.Looper;

import app.model.Location;
import app.ui.command.OrderCommand;

import com.lanviren.taxi.driver.R;

import domain.OrderStatus;


import trip.StatusChange;

/**
 * ARRIVED, the driver waiting at the pickup: the swipe starts the trip (open after 10 s). For the
 * first 15 s the page shows that the passenger was notified. A driver who was within 100 m of the
 * pickup and then moves more than 300 m away is asked whether to start the trip far from it (once).
 * A call within 5 minutes of arriving, before the passenger was called, asks to confirm the call
 * with the waiting notice.
 */
public final class ArrivedStatusHandler extends TripStatusHandler {
    public static final long WAIT_MILLIS = 10_000L;
    public static final long NOTIFIED_MILLIS = 15_000L;
    public static final long WAITING_CALL_MILLIS = 300_000L;

    public final long arrivedAt;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable refreshTask = this::refreshView;
    /** The driver came within 100 m of the pickup. */
    public boolean nearPickup;
    /** The far-from-pickup question was asked. */
    public boolean farNoticeShown;

    public ArrivedStatusHandler(DriverOnTheWayController controller) {
        super(controller, OrderStatus.ARRIVED, WAIT_MILLIS);
        orders.StatusChange arrived = controller.order.findStatusChange(OrderStatus.ARRIVED, false);
        this.arrivedAt = arrived != null ? arrived.time : now();
    }

    @Override
    public void onSwipe() {
        controller.changeStatus(new StatusChange(OrderStatus.TRANSFERRING, null));
    }

    @Override
    public String swipeText() {
        return text(R.string.on_the_way_swipe_start_trip);
    }

    @Override
    public void onCall() {
        if (now() - arrivedAt < WAITING_CALL_MILLIS && !controller.calledPassenger) {
            controller.sendCommand(OrderCommand.REQUEST_CONFIRM_CALL_WITH_WAITING);
        } else {
            super.onCall();
        }
    }

    @Override
    public void onLocationChanged() {
        if (farNoticeShown) {
            return;
        }
        Location current = controller.currentLocation;
        Location pickup = controller.mapController.pickupLocation;
        if (current == null || pickup == null) {
            return;
        }
        float distance = map.MapController.distanceMeters(current, pickup);
        if (nearPickup) {
            // Between 100 m and 300 m nothing changes, so the state does not flap.
            if (distance > 300.0F) {
                farNoticeShown = true;
                controller.sendCommand(OrderCommand.REQUEST_START_TRIP_FAR_FROM_PICKUP);
            }
        } else {
            nearPickup = distance < 100.0F;
        }
    }

    @Override
    public void refreshView() {
        controller.sendValue(OrderCommand.SHOW_NOTES, showNotes());
        long elapsed = now() - arrivedAt;
        handler.removeCallbacks(refreshTask);
        if (elapsed > NOTIFIED_MILLIS) {
            controller.sendValue(OrderCommand.SHOW_CUSTOMER_NOTIFIED, Boolean.FALSE);
        } else {
            controller.sendValue(OrderCommand.SHOW_CUSTOMER_NOTIFIED, Boolean.TRUE);
            // Shown again when the 15 s end, to take the notice down.
            handler.postDelayed(refreshTask, NOTIFIED_MILLIS - elapsed + 1L);
        }
        controller.sendValue(OrderCommand.SET_SWIPE_STATUS, Boolean.TRUE);
        controller.sendValue(OrderCommand.SHOW_NAVIGATION, Boolean.FALSE);
    }

    @Override
    public void release() {
        super.release();
        handler.removeCallbacks(refreshTask);
    }
}
