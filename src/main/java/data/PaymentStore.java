package data;

import model.PaymentId;
import payments.PaymentOrder;

import java.util.LinkedHashMap;
import java.util.Map;

/** The payment orders created in this session, by id. */
public final class PaymentStore {
    private final Map<PaymentId, PaymentOrder> orders = new LinkedHashMap<>();

    public synchronized void put(PaymentOrder order) {
        orders.put(order.id, order);
    }

    public synchronized PaymentOrder get(PaymentId id) {
        return orders.get(id);
    }
}
