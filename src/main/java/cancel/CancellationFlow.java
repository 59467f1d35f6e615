package cancel;

import app.orders2.BaseOrderController;

import cancellation.CancellationListener;

import domain.OrderStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import model.CancelReason;

import orders.Order;

/**
 * The driver cancelling an order from the trip page. First the page asks to confirm (the confirm
 * command, CANCEL_ORDER); once confirmed, start() asks for a reason among those the order's status
 * allows (the reason command); the reason picked is a status change to the matching cancelled
 * status (StatusMapper). The listener hears how the cancellation ended.
 */
public final class CancellationFlow {
    public final Object controller;
    public final Order order;
    public final CancellationListener listener;
    public final Enum reasonCommand;
    public final Enum confirmCommand;
    /** The order's status when the driver confirmed cancelling, or null before. */
    public OrderStatus status;
    /** What asks for the reason, and what asks to confirm; set when the page shows the flow. */
    public Consumer<CancellationFlow> onReason;
    public Consumer<CancellationFlow> onConfirm;

    public CancellationFlow(Object controller, Order order, CancellationListener listener, Enum reasonCommand, Enum confirmCommand) {
        this.controller = controller;
        this.order = order;
        this.listener = listener;
        this.reasonCommand = reasonCommand;
        this.confirmCommand = confirmCommand;
    }

    /** The page shows the flow with its callbacks: the driver is asked to confirm cancelling. */
    public void show(Consumer<CancellationFlow> onReason, Consumer<CancellationFlow> onConfirm) {
        this.onReason = onReason;
        this.onConfirm = onConfirm;
        onConfirm.accept(this);
    }

    /** The driver confirmed cancelling the order in status: the reasons are offered. */
    public void start(OrderStatus status) {
        this.status = status;
        Consumer<CancellationFlow> ask = onReason;
        if (ask != null) {
            ask.accept(this);
        } else {
            ((BaseOrderController) controller).sendValue(reasonCommand, reasons(status));
        }
    }

    /**
     * The reasons the driver may give in status: no passenger only once arrived, and a reason of
     * their own always.
     */
    public ArrayList<CancelReason> reasons(OrderStatus status) {
        ArrayList<CancelReason> reasons = new ArrayList<>();
        if (status == OrderStatus.ARRIVED) {
            reasons.add(CancelReason.NO_PASSENGER);
        }
        if (status == OrderStatus.STARTED || status == OrderStatus.ARRIVED) {
            reasons.add(CancelReason.DRIVER_CANNOT_GO);
        }
        reasons.add(CancelReason.CUSTOM_REASON);
        return reasons;
    }

    public List<CancelReason> reasons() {
        return reasons(status != null ? status : order.status());
    }
}
