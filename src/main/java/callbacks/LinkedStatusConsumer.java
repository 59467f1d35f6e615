/*
 * Handles the answer to a linked order's status change by reading and clearing state on
 * DriverOnTheWayController: the pending change, the linked order, its cancellation flow and the
 * map. Only kind 24 is handled; any other kind throws on its first result.
 */
package callbacks;

import app.orders2.DriverOnTheWayController;
import app.orders2.PendingState;
import app.ui.command.OrderCommand;

import cancel.CancellationFlow;

import io.reactivex.rxjava3.functions.Consumer;

import tripapi.StatusChangeResult;

/**
 * The answer to the linked order's status request on the trip page (kind 24): an accepted
 * cancellation takes the linked order off the page; a fee to confirm is asked about; a refusal is
 * told to the driver.
 */
public final class LinkedStatusConsumer implements Consumer<StatusChangeResult> {
    public final DriverOnTheWayController controller;
    public final int kind;

    public LinkedStatusConsumer(DriverOnTheWayController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(StatusChangeResult result) {
        if (kind != 24) {
            throw new IllegalStateException("LinkedStatusConsumer kind " + kind);
        }
        DriverOnTheWayController controller = this.controller;
        // Every target status whose enum name starts with "CANCELLED" counts as a cancellation.
        boolean cancelling = result.targetStatus.name().startsWith("CANCELLED");
        if (result.accepted) {
            // Cleared only on acceptance; a fee question keeps the change so it can be wrapped
            // below.
            controller.pendingLinkedStatusChange = null;
            if (cancelling && controller.linkedOrder != null) {
                controller.linkedOrder.cancel();
                controller.linkedOrder = null;
                controller.linkedCancellation = null;
                controller.mapController.setLinkedOrder(null);
            }
            controller.updateOrder();
        } else if (result.needsConfirmation()) {
            if (controller.pendingLinkedStatusChange != null) {
                // The kept change goes into PendingState with true before the fee is asked about;
                // with nothing kept, only the question is sent.
                controller.pendingState = new PendingState(controller.pendingLinkedStatusChange, true);
            }
            controller.sendValue(OrderCommand.REQUEST_CONFIRM_LINKED_CANCELLATION_WITH_FEE, result.feeToConfirm);
        } else {
            controller.logger.warn("Linked status change refused: " + result);
            CancellationFlow flow = controller.linkedCancellation;
            // A refused cancellation reaches the flow's listener when a flow exists; other
            // refusals get only the generic failure command.
            if (cancelling && flow != null) {
                flow.listener.onCancellationError();
            } else {
                controller.sendCommand(OrderCommand.NOTIFY_ORDER_STATUS_UPDATE_FAILED);
            }
        }
    }
}
