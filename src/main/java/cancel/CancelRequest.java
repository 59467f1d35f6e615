package cancel;

import domain.OrderStatus;

import model.Amount;
import model.CancelReason;
import model.Money;

import protocol.Message;

/** Message 615: cancels the order with the status its reason gives, the comment and the fee agreed to. */
public final class CancelRequest extends Message {
    public Money orderId;
    public OrderStatus status;
    public CancelReason reason;
    public String comment;
    public Amount fee;

    @Override
    public int getId() {
        return 615;
    }
}
