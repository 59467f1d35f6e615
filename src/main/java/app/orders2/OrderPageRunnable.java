/*
 * Action run when a DriverOnTheWayController task completes. Modes 0 to 2 each clear the matching
 * task field and end the busy state, while the default mode moves to the next stop and updates
 * swiping.
 */
package app.orders2;

import app.ui.command.OrderCommand;
import orders.Order;
import io.reactivex.rxjava3.functions.Action;

// each mode finishes a different pending task of the controller; the last one moves to the next point
public final class OrderPageRunnable implements Action {

    public final int mode;
    public final DriverOnTheWayController owner;

    public OrderPageRunnable(DriverOnTheWayController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        DriverOnTheWayController owner = this.owner;
        switch (mode) {
            case 0:
                owner.reloadTask = null;
                owner.reloadOrder();
                owner.updateState(true);
                owner.setBusy(false);
                return;
            case 1:
                owner.statusTask = null;
                owner.send(OrderCommand.SHOW_ORDER_STATUS, owner.order.status());
                owner.setBusy(false);
                return;
            case 2:
                // completeStep runs before stepTask is cleared, so stepTask is still set while
                // completeStep runs.
                owner.completeStep();
                owner.stepTask = null;
                owner.setBusy(false);
                return;
            default:
                owner.selectPoint(owner.order.index + 1);
                Order order = owner.order;
                // Swiping stays enabled unless the index, read after selectPoint, is the last
                // stop. With 3 stops, an index of 2 gives false.
                owner.send(OrderCommand.SET_SWIPE_STATUS, order.index != order.getStopCount() - 1);
                return;
        }
    }
}
