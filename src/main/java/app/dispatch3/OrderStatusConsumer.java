package app.dispatch3;

import io.reactivex.rxjava3.functions.Consumer;

import model.Money;

import presenter.BaseSessionPresenter;

/** Sees the order an update loaded, before the status change goes out, and logs the change. */
public final class OrderStatusConsumer implements Consumer<Object> {
    public final BaseSessionPresenter presenter;
    public final Money orderId;
    public final SessionFlags flags;

    public OrderStatusConsumer(BaseSessionPresenter presenter, Money orderId, SessionFlags flags) {
        this.presenter = presenter;
        this.orderId = orderId;
        this.flags = flags;
    }

    @Override
    public void accept(Object order) {
        presenter.logger.info("Changing status of order {} to {}", orderId, flags.status);
    }
}
