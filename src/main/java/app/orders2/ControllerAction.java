package app.orders2;

import io.reactivex.rxjava3.functions.Action;

/**
 * The ends of the trip page's requests; kind picks which: 0 the auto-complete of a stop ended,
 * 1 the order's status request ended, 2 the linked order's ended, 3 the stop was completed.
 */
public final class ControllerAction implements Action {
    public final DriverOnTheWayController controller;
    public final int kind;

    public ControllerAction(DriverOnTheWayController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        DriverOnTheWayController controller = this.controller;
        switch (kind) {
            case 0:
                controller.setProgress(false);
                return;
            case 1:
                controller.requestedStatus = null;
                controller.setProgress(false);
                return;
            case 2:
                controller.linkedRequestedStatus = null;
                controller.setProgress(false);
                return;
            case 3:
                // The trip heads on to the point after the completed one.
                controller.setNextPoint(controller.order.getNextPointIndex() + 1);
                controller.updateOrder();
                return;
            default:
                throw new IllegalStateException("ControllerAction kind " + kind);
        }
    }
}
