/*
 * Serves as the mapping function of a flatMap over a Single of the loaded order. For kind 2, apply
 * builds an OrderStatusRequest from the order id, the session flags and the resolver, and sends it
 * through the presenter. It then emits the same order object unchanged, so the next step
 * downstream still works on the loaded order. Any other kind throws when apply is called.
 */
package tasks;

import app.dispatch3.SessionFlags;
import app.model.LocationResolver;

import domain.OrderStatus;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import messages.OrderStatusRequest;

import model.Money;

import presenter.BaseSessionPresenter;

/**
 * A step of an order update, chosen by kind. Kind 2: given the loaded order, sends the status
 * change of flags to the server and then ends with that order.
 */
public final class OrderTask implements Function<Object, SingleSource<Object>> {
    public final BaseSessionPresenter presenter;
    public final SessionFlags flags;
    /**
     * Copied unchanged into the request's orderId; the order object passed to apply is not used to
     * build the request.
     */
    public final Money orderId;
    public final LocationResolver resolver;
    public final int kind;

    public OrderTask(BaseSessionPresenter presenter, SessionFlags flags, Money orderId, LocationResolver resolver, int kind) {
        this.presenter = presenter;
        this.flags = flags;
        this.orderId = orderId;
        this.resolver = resolver;
        this.kind = kind;
    }

    @Override
    public SingleSource<Object> apply(Object order) {
        switch (kind) {
            case 2: {
                OrderStatusRequest request = new OrderStatusRequest();
                request.orderId = orderId;
                request.status = (OrderStatus) flags.status;
                // A null resolver is allowed and leaves the request's resolver null instead of
                // throwing.
                request.resolver = resolver != null ? resolver.name : null;
                request.time = flags.time;
                request.location = flags.location;
                request.fee = flags.fee;
                // andThen subscribes to Single.just(order) only after the send completes. If the
                // send fails, its error ends the chain and the order is never emitted.
                return presenter.send(request).andThen(Single.just(order));
            }
            default:
                throw new IllegalStateException("Unknown order task kind " + kind);
        }
    }
}
