/*
 * Drives the screen while the passenger is carried between stops. The constructor fixes a deadline
 * and selects the stop after a given start point. It then sets the swipe and navigation flags from
 * the remaining stops and clears the map route. submit either advances to the next stop, asks for
 * confirmation while a linked order is still inside the ETA window, or moves the order to the
 * review summary.
 */
package app.orders2;

import app.ui.command.OrderCommand;
import domain.OrderStatus;
import map.MapController;
import model.Stop;
import orders.Order;
import session.OrderEvent;
import settings.AppSettings;
import states.BaseState;

public final class TransferringState extends BaseState {
    public final DriverOnTheWayController host;
    public final long deadline;

    public TransferringState(DriverOnTheWayController host, Integer startPointIndex) {
        this.host = host;
        super(host);
        // The timeout is capped at 60 s, so the deadline is the transferring time plus at most
        // 60,000 ms.
        long timeout = Math.min(60000L, AppSettings.instance.timeoutMillis);
        Order order = host.order;
        this.deadline = order.statusTime(OrderStatus.TRANSFERRING) + timeout;
        if (startPointIndex != null) {
            // Selects the point after the start index: a start index of 0 selects point 1.
            host.selectPoint(startPointIndex.intValue() + 1);
        }

        this.updateFlags();
        // Swipe is disabled on the last stop: with 3 stops, a stopIndex of 2 gives false.
        boolean hasNext = order.stopIndex != order.getStopCount() - 1;
        host.setFlag(OrderCommand.SET_SWIPE_STATUS, hasNext);
        Stop nextStop = order.nextStop();
        host.setFlag(OrderCommand.SHOW_NAVIGATION, (nextStop != null ? nextStop.location : null) != null);
        MapController mapController = host.mapController;
        if (mapController.cameraMode == 3) {
            mapController.setMode(mapController.getMode());
        }

        mapController.clearRoute(null);
    }

    public final boolean isWaitingLinkedOrderToBeAccepted() {
        DriverOnTheWayController host = this.host;
        // True only within etaTimeoutMillis of the transfer and only while a linked order exists.
        return host.appConfig.now() - host.order.statusTime(OrderStatus.TRANSFERRING) < DriverOnTheWayController.etaTimeoutMillis && host.getLinkedOrder() != null;
    }

    @Override
    public final long getDeadline() {
        return this.deadline;
    }

    @Override
    public final String getActionLabel() {
        DriverOnTheWayController host = this.host;
        Order order = host.order;
        int stopIndex = order.stopIndex;
        // With 3 stops, indexes 0 and 1 show the next-stop label, while 2 or a negative index
        // shows the finish-trip label.
        return stopIndex >= 0 && stopIndex < order.getStopCount() - 1 ? host.appContext.context.getString(com.lanviren.taxi.driver.R.string.on_the_way_swipe_next_stop) : host.appContext.context.getString(com.lanviren.taxi.driver.R.string.on_the_way_swipe_finish_trip);
    }

    @Override
    public final void submit() {
        DriverOnTheWayController host = this.host;
        Order order = host.order;
        int stopIndex = order.stopIndex;
        // Uses the same index range as getActionLabel, so the swipe does what its label says.
        if (stopIndex >= 0 && stopIndex < order.getStopCount() - 1) {
            if (this.isWaitingLinkedOrderToBeAccepted()) {
                host.sendCommand(OrderCommand.REQUEST_CONFIRM_SHORT_TRANSFER);
            } else {
                host.loadLinkedOrderStatus();
            }
        } else if (this.isWaitingLinkedOrderToBeAccepted()) {
            host.sendCommand(OrderCommand.REQUEST_CONFIRM_SHORT_TRIP);
        } else {
            host.changeOrderStatus(new OrderEvent(OrderStatus.REVIEW_SUMMARY, null));
        }
    }

    @Override
    public final void updateFlags() {
        this.host.setFlag(OrderCommand.SHOW_NOTES, Boolean.FALSE);
        this.host.setFlag(OrderCommand.SHOW_CUSTOMER_NOTIFIED, Boolean.FALSE);
    }
}
