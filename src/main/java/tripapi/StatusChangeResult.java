package tripapi;

import domain.OrderStatus;

import model.Amount;

import model.Money;

/**
 * How a status change request ended: accepted (the order is now in targetStatus), or refused. A
 * refused cancellation that costs a fee carries the fee the driver must confirm first.
 */
public final class StatusChangeResult {
    public final Money orderKey;
    public final OrderStatus targetStatus;
    public final boolean accepted;
    public final Amount feeToConfirm;
    public final String reason;

    public StatusChangeResult(Money orderKey, OrderStatus targetStatus, boolean accepted, Amount feeToConfirm, String reason) {
        this.orderKey = orderKey;
        this.targetStatus = targetStatus;
        this.accepted = accepted;
        this.feeToConfirm = feeToConfirm;
        this.reason = reason;
    }

    /** True when the change waits for the driver to confirm a fee. */
    public boolean needsConfirmation() {
        return !accepted && feeToConfirm != null;
    }

    @Override
    public String toString() {
        return "StatusChangeResult(" + orderKey + " -> " + targetStatus + ", accepted=" + accepted
                + (feeToConfirm != null ? ", fee=" + feeToConfirm : "") + (reason != null ? ", " + reason : "") + ")";
    }
}
