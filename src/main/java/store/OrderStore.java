package store;

import java.util.concurrent.ConcurrentHashMap;

/**
 * What is kept per order while the app runs: one subject per order id (made on first use by
 * factory.SubjectFactory and then reused), on which the order's changes of the chat go out.
 */
public final class OrderStore {
    public final ConcurrentHashMap<Object, Object> subjects = new ConcurrentHashMap<>();
}
