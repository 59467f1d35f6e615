package cache;

import model.Money;
import protocol.OrderRecord;

import java.util.HashMap;
import java.util.Map;

/**
 * The orders the session has heard of, by order id: {@code records} maps a {@code model.Money}
 * order id to the {@code protocol.OrderRecord} kept for it (driver.bubble.OrderIdMatcher looks one
 * up by id).
 */
public final class OrderCache {
    public final Map<Money, OrderRecord> records = new HashMap<>();
}
