package app.orders2;

import app.screens.Screen;

import core.AppContext;

import orders.Order;

/**
 * The payment-status page of the active order (the app state PAYMENT_STATUS, ObjectFactory 25).
 */
public final class PaymentStatusController extends Screen implements OrderController {

    public final Order order;

    public PaymentStatusController(AppContext appContext, Order order) {
        super(appContext);
        this.order = order;
        // Its view is the payment status page's (ScreenFeature variant 8 over DriverPaymentStatusActivity's widgets).
        this.viewFactory = host -> new app.screen.ScreenFeature(host, 8);
        // It shows the order's total as the payment page had it (else its cost), paid in full once the order finished paid (no tips yet).
        this.initializer = commands.PaymentStatusCommand::new;
        boolean paid = order.status() == domain.OrderStatus.FINISHED_PAID;
        OrderTotals totals = new OrderSession(order).getOrder().totals;
        model.Amount total = totals != null && totals.total != null ? totals.total : order.getCost();
        push(commands.PaymentStatusCommandType.SET_PAYMENT_STATUS, new commands.PaymentStatus(new payments.PaymentInfo(total,
                paid ? total : null, paid ? api.PaymentStatus.COMPLETED : api.PaymentStatus.REJECTED), null, null, 0));
        // Its action (Done) closes the page.
        push(commands.PaymentStatusCommandType.SHOW_ACTION, Boolean.TRUE);
        events.filter(event -> event.type == paymentmappers.StatusAction.ACTION).subscribe(event -> close());
    }
}
