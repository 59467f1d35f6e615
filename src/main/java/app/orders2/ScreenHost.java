package app.orders2;

import api.OrderRequest;

import appresources.AppResources;

import core.AppContext;

import io.reactivex.rxjava3.core.Single;

import java.util.NoSuchElementException;

import orders.Order;

import trip.TripManager;

/**
 * What a screen reaches through its host (BaseScreen.host()): the orders of the trips of its
 * AppContext, and the resources its views are built with (viewConfig).
 */
public final class ScreenHost {
    public final AppContext appContext;
    public final AppResources viewConfig;

    public ScreenHost(AppContext appContext, AppResources viewConfig) {
        this.appContext = appContext;
        this.viewConfig = viewConfig;
    }

    /** The order with the request's id as the trips hold it now; fails while they hold none. */
    public Single<Order> loadOrder(OrderRequest request) {
        return Single.fromCallable(() -> {
            Order order = TripManager.get(appContext).order(request.orderId);
            if (order == null) {
                throw new NoSuchElementException("No order " + request.orderId);
            }
            return order;
        });
    }
}
