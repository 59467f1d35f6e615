package app.orders2;

import core.AppContext;

import io.reactivex.rxjava3.subjects.PublishSubject;

import orders.Order;

import screen.Screen;

/**
 * A screen about one order that asks for things to be done on its behalf: each request is
 * published on requests, which the opener subscribes to (app.dispatch5.DispatchAdapter kind 18).
 */
public class RecaptchaHolder extends Screen {
    public final Order order;
    public final PublishSubject<Object> requests = PublishSubject.create();

    public RecaptchaHolder(AppContext appContext, Order order) {
        super(appContext);
        this.order = order;
    }
}
