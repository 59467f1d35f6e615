package filters;

import app.orders2.PendingState;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Map;
import java.util.Optional;

import route.Route;

/**
 * The trip page's stream functions; kind picks the role: 10 a setting that is set, 11 its value,
 * 23 a route's line (empty for a route without one), 24 the unread counts one by one, 25 a
 * confirmation of the order, 26 of the linked order.
 */
public final class OrderFunctions<R> implements Function<Object, R>, Predicate<Object> {
    public final int kind;

    public OrderFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public R apply(Object value) {
        switch (kind) {
            case 11:
                return (R) ((Optional<Object>) value).get();
            case 23:
                return (R) Optional.ofNullable(((Route) value).points);
            case 24:
                return (R) Observable.fromIterable(((Map<String, Integer>) value).entrySet());
            default:
                throw new IllegalStateException("OrderFunctions kind " + kind + " maps nothing");
        }
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 10:
                return ((Optional<?>) value).isPresent();
            case 25:
                return value instanceof PendingState && !((PendingState) value).linked;
            case 26:
                return value instanceof PendingState && ((PendingState) value).linked;
            default:
                throw new IllegalStateException("OrderFunctions kind " + kind + " tests nothing");
        }
    }
}
