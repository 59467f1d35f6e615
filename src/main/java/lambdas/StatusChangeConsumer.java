package lambdas;

import app.orders2.DriverOnTheWayController;
import app.orders2.PendingState;
import app.ui.command.OrderCommand;

import io.reactivex.rxjava3.functions.Consumer;

import tripapi.StatusChangeResult;

/**
 * The answer to the order's status request on the trip page (kind 4). Accepted: a cancellation
 * ends the page (the flow's listener hears it); other changes were applied to the order, which
 * redraws the page through the trip's status updates. A fee to confirm is asked about (the
 * confirmed answer resends the change). Any other refusal tells the driver the update failed and
 * opens the swipe again.
 */
public final class StatusChangeConsumer implements Consumer<StatusChangeResult> {
    public final DriverOnTheWayController controller;
    public final int kind;

    public StatusChangeConsumer(DriverOnTheWayController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(StatusChangeResult result) {
        if (kind != 4) {
            throw new IllegalStateException("StatusChangeConsumer kind " + kind);
        }
        DriverOnTheWayController controller = this.controller;
        boolean cancelling = result.targetStatus.name().startsWith("CANCELLED");
        if (result.accepted) {
            controller.pendingStatusChange = null;
            if (cancelling) {
                controller.cancellation.listener.onCancelled();
            }
        } else if (result.needsConfirmation()) {
            if (controller.pendingStatusChange != null) {
                controller.pendingState = new PendingState(controller.pendingStatusChange, false);
                controller.pendingStatusChange.fee = result.feeToConfirm;
            }
            controller.sendValue(OrderCommand.REQUEST_CONFIRM_CANCELLATION_WITH_FEE, result.feeToConfirm);
        } else {
            controller.logger.warn("Status change refused: " + result);
            if (cancelling) {
                controller.cancellation.listener.onCancellationError();
            } else {
                controller.sendCommand(OrderCommand.NOTIFY_ORDER_STATUS_UPDATE_FAILED);
            }
            controller.setSwipeEnabled(true);
        }
    }
}
