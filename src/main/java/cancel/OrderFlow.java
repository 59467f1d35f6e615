package cancel;

import io.reactivex.rxjava3.core.Completable;

import network.RequestChannel;

import orders.Order;

import states.CancelState;

/**
 * The driver cancelling one order. order is the order, config its cancel terms (model.ProfileConfig)
 * once loaded, cancelState the cancellation being made, service the order service the terms are
 * asked through, actions the screen (OrderActions); the cancellation itself goes on channel.
 */
public final class OrderFlow {
    public final RequestChannel channel;
    public Object service;
    public Object actions;
    public Order order;
    public Object config;
    public Object cancelState;

    public OrderFlow(RequestChannel channel, Object service, OrderActions actions) {
        this.channel = channel;
        this.service = service;
        this.actions = actions;
    }

    /** Sends the cancellation; the screen hears that it works, then that it is done or failed. */
    public Completable submit() {
        OrderActions screen = (OrderActions) actions;
        CancelState state = (CancelState) cancelState;
        CancelRequest request = new CancelRequest();
        request.orderId = order.getInfo().id;
        request.status = state.status;
        request.reason = state.reason;
        request.comment = state.comment;
        request.fee = state.confirmed ? state.amount : null;
        return channel.send(request).ignoreElement()
                .doOnSubscribe(disposable -> screen.onWorkingChanged(true))
                .doFinally(() -> screen.onWorkingChanged(false))
                .doOnComplete(screen::onCancelled)
                .doOnError(error -> screen.onCancellationError());
    }
}
