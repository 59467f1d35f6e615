/*
 * Uses a RecaptchaHandle's set of tracked order ids, and its log, to follow orders while their
 * statistics are collected. The consumer kinds log the final order status or runtime-event errors,
 * add an order id to the tracked set (kind 6), or remove it once its statistics arrive (any other
 * kind). test with kind 1 keeps tracked orders, and with any other kind keeps untracked ones. The
 * one-argument apply logs a statistics error and returns an empty Observable in its place. The
 * two-argument apply fills in a statistics record's no-location ratio from the order's trip time.
 */
package driver.bubble;

import orders.Order;
import domain.OrderStatus;
import orders.StatusChange;
import app.pricing.RideStatusSets;
import stats.LocationStatistics;
import stats.OrderStatistics;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class OrderStatisticsTracker implements BiFunction, Predicate, Consumer, Function {
    public final int kind;
    public final RecaptchaHandle tracker;

    public OrderStatisticsTracker(RecaptchaHandle recaptchaHandle, int i) {
        this.kind = i;
        this.tracker = recaptchaHandle;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 2:
                Order order = (Order) obj;
                RecaptchaHandle recaptchaHandle = this.tracker;
                recaptchaHandle.getClass();
                recaptchaHandle.log.info("Order status on end: ".concat(String.valueOf(order.getStatus())));
                return;
            case 3:
                this.tracker.log.error("Error on runtime event observable.", (Throwable) obj);
                return;
            case 6:
                Order addedOrder = (Order) obj;
                this.tracker.trackedOrderIds.add(addedOrder.getInfo().id);
                return;
            default:
                OrderStatistics orderStatistics = (OrderStatistics) obj;
                // Because the id is removed when its statistics arrive, a later order with the
                // same id passes the not-tracked filter again.
                this.tracker.trackedOrderIds.remove(orderStatistics.orderId);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        this.tracker.log.error("Error on order statistics observable.", (Throwable) obj);
        // The error is logged and replaced by an empty Observable, which completes without
        // emitting any items.
        return RxJavaPlugins.onAssembly(ObservableEmpty.INSTANCE);
    }

    @Override
    public boolean test(Object obj) {
        int i = this.kind;
        RecaptchaHandle recaptchaHandle = this.tracker;
        Order order = (Order) obj;
        switch (i) {
            case 1:
                return recaptchaHandle.trackedOrderIds.contains(order.getInfo().id);
            default:
                return !recaptchaHandle.trackedOrderIds.contains(order.getInfo().id);
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        Order order = (Order) obj;
        OrderStatistics orderStatistics = (OrderStatistics) obj2;
        this.tracker.getClass();
        StatusChange transferring = order.findStatusChange(OrderStatus.TRANSFERRING, true);
        Long longValue = transferring != null ? transferring.time : null;
        if (longValue == null) {
            // Never transferring: no trip time to share the no-location time over.
            return orderStatistics;
        }
        // Example: transferring at 1,000,000 and an order timestamp of 1,600,000 give a duration
        // of 600,000; with noLocationsTime at 30,000, the stored value is 0.05.
        OrderStatus status = order.getStatus();
        long duration = (RideStatusSets.cancelledStatuses.contains(status) ? order.getTimestamp().longValue() : order.getTimestamp().longValue()) - longValue;
        LocationStatistics locationStatistics = orderStatistics.locations;
        // This is floating-point division, so a zero duration yields Infinity or NaN instead of an
        // exception; the value is a fraction, not multiplied by 100, and the record is changed in
        // place.
        locationStatistics.noLocationTimePercent = (double) locationStatistics.noLocationsTime / duration;
        return orderStatistics;
    }
}
