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
        // It shows what the order holds: its cost, paid in full once the order finished paid (no tips yet).
        this.initializer = commands.PaymentStatusCommand::new;
        boolean paid = order.status() == domain.OrderStatus.FINISHED_PAID;
        push(commands.PaymentStatusCommandType.SET_PAYMENT_STATUS, new commands.PaymentStatus(new payments.PaymentInfo(order.getCost(),
                paid ? order.getCost() : null, paid ? api.PaymentStatus.COMPLETED : api.PaymentStatus.REJECTED), null, null, 0));
    }
}
