package states;

import domain.OrderStatus;

import model.Amount;
import model.CancelReason;

/**
 * The cancellation the driver is making: the status it ends in and its reason, the fee it costs,
 * the driver's comment (custom reason) and whether the driver confirmed the fee.
 */
public final class CancelState {
    public final OrderStatus status;
    public final CancelReason reason;
    public Amount amount;
    public String comment;
    public boolean confirmed;

    public CancelState(OrderStatus status, CancelReason reason) {
        this.status = status;
        this.reason = reason;
    }
}
