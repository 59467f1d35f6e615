package cancel;

import app.orders2.CallbackAdapter;

import clients.OrderClient;

import flows.OrderService;

import io.reactivex.rxjava3.core.Completable;

import java.util.function.Supplier;

import network.ApiConnection;
import network.RequestChannel;

import orders.Order;

import states.CancelState;

/**
 * The driver cancelling one order. order is the order, config its cancel terms (model.ProfileConfig)
 * once loaded, cancelState the cancellation being made, service the order service the terms are
 * asked through, actions the screen (OrderActions); the terms and the cancellation go on channel,
 * over the connection the supplier gives when a request is sent. An accepted cancellation is not
 * kept in the result store (the order screen's, not injected yet when the flow is made).
 */
public final class OrderFlow {
    public final RequestChannel channel;
    public Object service;
    public Object actions;
    public Order order;
    public Object config;
    public Object cancelState;

    public OrderFlow(Object resultStore, Supplier<?> connection, OrderActions actions) {
        this.channel = new RequestChannel(connection);
        this.service = new OrderService(new CallbackAdapter(new OrderClient(new ApiConnection(channel)), 0));
        this.actions = actions;
    }

    /** Sends the cancellation; the screen hears that it works, then that it is done or failed (a failure told ends there). */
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
                .doOnError(error -> screen.onCancellationError()).onErrorComplete();
    }
}
