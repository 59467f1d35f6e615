package repository;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import orders.Order;

/**
 * Maps the driver's orders to the jobs of a list, chosen by kind. 0: the pre-orders (orders with a
 * scheduled time) that are not final, earliest first.
 */
public final class JobsMapper implements Function<Collection, List> {
    public final int kind;

    public JobsMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public List apply(Collection orders) {
        List<Order> jobs = new ArrayList<>();
        for (Object item : orders) {
            Order order = (Order) item;
            if (order.isPreorder() && !app.pricing.RideStatusSets.finalStatuses.contains(order.getStatus())) {
                jobs.add(order);
            }
        }
        jobs.sort(Comparator.comparing(Order::scheduledTime, Comparator.nullsLast(Comparator.naturalOrder())));
        return jobs;
    }
}
