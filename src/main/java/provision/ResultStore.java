package provision;

import java.util.concurrent.ConcurrentHashMap;

import model.Money;

/**
 * The results of the driver's requests about orders, by order id (for a cancellation: the status
 * the order was cancelled with), kept while the app runs so a screen opened later sees them.
 */
public final class ResultStore {
    private final ConcurrentHashMap<Money, Object> results = new ConcurrentHashMap<>();

    public void put(Money orderId, Object result) {
        if (orderId != null && result != null) {
            results.put(orderId, result);
        }
    }

    /** The result kept for the order, or null. */
    public Object get(Money orderId) {
        return orderId != null ? results.get(orderId) : null;
    }
}
