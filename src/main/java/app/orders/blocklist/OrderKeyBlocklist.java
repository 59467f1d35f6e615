package app.orders.blocklist;

import app.orders.model.OrderKey;

import java.util.HashSet;
import java.util.Set;

/**
 * Entries not to be listed again: app.pricing.FilterPredicate kind 4 lets through only the
 * OrderKeys not in {@link #blocked} (OrderKey equality is by its key alone).
 */
public final class OrderKeyBlocklist {
    public final Set<OrderKey> blocked = new HashSet<>();
}
