package repository;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import orders.Order;

/**
 * The driver's orders: orders() emits the current list (now and after each change), and
 * store.feed.updatedOrders each order that was added or changed. The session puts the orders it
 * receives here.
 */
public final class OrdersRepository {
    public final Store store = new Store();

    /** The driver's orders, now and after each change. */
    public Observable<List<Order>> orders() {
        return store.orders;
    }

    /** Adds the order or replaces the order of the same id, and tells both streams. */
    public void put(Order order) {
        store.put(order);
    }

    /** Drops the order of that id. */
    public void remove(Order order) {
        store.remove(order);
    }

    /** The orders, keyed by id, and their change feed. */
    public static final class Store {
        private final Map<Object, Order> byId = new LinkedHashMap<>();
        final BehaviorSubject<List<Order>> orders = BehaviorSubject.createDefault(new ArrayList<>());
        public final Feed feed = new Feed();

        synchronized void put(Order order) {
            byId.put(key(order), order);
            orders.onNext(new ArrayList<>(byId.values()));
            feed.updated.onNext(order);
        }

        synchronized void remove(Order order) {
            if (byId.remove(key(order)) != null) {
                orders.onNext(new ArrayList<>(byId.values()));
            }
        }

        /** The orders now. */
        public synchronized List<Order> snapshot() {
            return new ArrayList<>(byId.values());
        }

        /** Replaces all orders (a reload). */
        public synchronized void replaceAll(Collection<Order> all) {
            byId.clear();
            for (Order order : all) {
                byId.put(key(order), order);
            }
            orders.onNext(new ArrayList<>(byId.values()));
        }

        private static Object key(Order order) {
            return order.getKey() != null && order.getKey().id != null ? order.getKey().id : order;
        }
    }

    /** Each order that was added or changed. */
    public static final class Feed {
        final PublishSubject<Order> updated = PublishSubject.create();
        public final Observable<Order> updatedOrders = updated;
    }
}
