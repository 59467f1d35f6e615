/*
 * Drives the driver screen while the order is in the arrived status. It sets the swipe and
 * navigation flags on the host controller, turns a swipe into a move to the transferring status,
 * and watches the driver's distance from the customer. During the first 15 s after arrival,
 * updateFlags reposts a refresh task; release removes it again, so release must run when the state
 * is left.
 */
package app.orders2;

import app.ui.command.OrderCommand;
import domain.OrderStatus;
import app.model.Location;
import model.Money;
import orders.Order;
import session.OrderEvent;
import settings.AppSettings;
import states.BaseState;
import threading.UiHandler;
import util.GeoUtils;

import java.util.Objects;

public final class ArrivedState extends BaseState {
    public final DriverOnTheWayController host;
    public final TickTask refreshTask;
    public final long deadline;

    public ArrivedState(DriverOnTheWayController host) {
        this.host = host;
        super(host);
        // The timeout is capped at 10 s, so a configured 30,000 ms gives a deadline of the arrival
        // time plus 10,000 ms.
        long timeout = Math.min(10_000L, AppSettings.instance.timeoutMillis);
        refreshTask = new TickTask(this, 2);
        deadline = host.order.statusTime(OrderStatus.ARRIVED) + timeout;
        // Runs before the swipe and navigation flags are set, and may already post refreshTask.
        updateFlags();
        host.setFlag(OrderCommand.SET_SWIPE_STATUS, Boolean.TRUE);
        host.setFlag(OrderCommand.SHOW_NAVIGATION, Boolean.FALSE);
    }

    @Override
    public final void submit() {
        host.changeOrderStatus(new OrderEvent(OrderStatus.TRANSFERRING, null));
    }

    @Override
    public final void onLocationUpdate() {
        DriverOnTheWayController host = this.host;
        if (!host.pendingRouteUpdate) {
            Location current = host.currentLocation;
            if (current != null) {
                Location customer = host.customerLocation;
                if (customer != null) {
                    float distance = GeoUtils.distanceMeters(current, customer);
                    // once within 100 m of the pickup, moving more than 300 m away asks for confirmation
                    if (host.linkedOrderShown) {
                        if (distance > 300.0F) {
                            // Setting the flag first makes later updates return at the top check,
                            // so the request is sent once until something clears the flag.
                            host.pendingRouteUpdate = true;
                            host.sendCommand(OrderCommand.REQUEST_START_TRIP_FAR_FROM_PICKUP);
                        }
                    } else {
                        host.linkedOrderShown = distance < 100.0F;
                    }
                }
            }
        }
    }

    @Override
    public final long getDeadline() {
        return deadline;
    }

    @Override
    public final String getActionLabel() {
        return host.appContext.context.getString(com.lanviren.taxi.driver.R.string.on_the_way_swipe_start_trip);
    }

    @Override
    public final void release() {
        super.release();
        // Drops a refresh that is still pending, so it cannot fire after the state is released.
        host.scheduler.removeCallbacks(refreshTask);
    }

    @Override
    public final void onCallRequested() {
        DriverOnTheWayController host = this.host;
        long now = host.appConfig.now();
        // Within 300,000 ms (5 minutes) of arriving, a first call asks for confirmation. After
        // that window, or once the passenger was called, the base handling applies.
        if (now - host.order.statusTime(OrderStatus.ARRIVED) < 300000L && !host.calledPassenger) {
            host.sendCommand(OrderCommand.REQUEST_CONFIRM_CALL_WITH_WAITING);
        } else {
            super.onCallRequested();
        }
    }

    @Override
    public final void updateFlags() {
        host.setFlag(OrderCommand.SHOW_NOTES, host.hasOrderComment && !host.expanded);
        Order order = host.order;
        // Only orders in the primary currency touch the customer-notified flag; others leave it as
        // it was.
        if (Objects.equals(order.getDetails().currency, Money.PRIMARY)) {
            long elapsed = host.appConfig.now() - order.statusTime(OrderStatus.ARRIVED);
            if (elapsed > 15000L) {
                host.setFlag(OrderCommand.SHOW_CUSTOMER_NOTIFIED, Boolean.FALSE);
            } else {
                host.setFlag(OrderCommand.SHOW_CUSTOMER_NOTIFIED, Boolean.TRUE);
                UiHandler scheduler = host.scheduler;
                TickTask refreshTask = this.refreshTask;
                scheduler.removeCallbacks(refreshTask);
                // Removing before posting keeps at most one refresh pending. At 4,000 ms after
                // arrival, the task is posted for 11,000 ms later, when the 15 s window ends.
                scheduler.postDelayed(refreshTask, 15000L - elapsed);
            }
        }
    }
}
