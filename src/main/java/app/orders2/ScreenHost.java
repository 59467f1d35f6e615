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
    /** The screen hosted. */
    public final BaseScreen screen;

    public ScreenHost(AppContext appContext, AppResources viewConfig, BaseScreen screen) {
        this.appContext = appContext;
        this.viewConfig = viewConfig;
        this.screen = screen;
    }

    /**
     * The order with the request's id as the trips hold it now, else the order screen's own, whose id the
     * request carries (a past job from the backend's history: its stops are the history's pickup and
     * drop-off); fails while neither holds it.
     */
    public Single<Order> loadOrder(OrderRequest request) {
        return Single.fromCallable(() -> {
            Order order = TripManager.get(appContext).order(request.orderId);
            if (order == null && screen instanceof OrderFragment) {
                order = ((OrderFragment) screen).getOrder();
            }
            if (order == null) {
                throw new NoSuchElementException("No order " + request.orderId);
            }
            return order;
        });
    }
}
