package orderstatus;

import app.ui.command.OrderCommand;

import domain.OrderStatus;

import subjects.EventRelay;

/**
 * Moves the status of the driver's order: state is the order's status, pendingStatus the one asked
 * for and not yet confirmed; what the screen must show goes out on commands.
 */
public final class OrderStatusPresenter {
    public final OrderManager orderManager;
    public final CancellationPolicy cancellationPolicy;
    public final EventRelay<Object> commands = new EventRelay<>();
    public OrderStatus state;
    public OrderStatus pendingStatus;

    public OrderStatusPresenter(OrderManager orderManager, CancellationPolicy cancellationPolicy, OrderStatus state) {
        this.orderManager = orderManager;
        this.cancellationPolicy = cancellationPolicy;
        this.state = state;
    }

    public void send(OrderCommand command) {
        commands.emit(command);
    }

    /** Sends the command with its data, as a pair. */
    public void sendWith(OrderCommand command, Object data) {
        commands.emit(new app.util.KeyedValue<>(command, data));
    }
}
