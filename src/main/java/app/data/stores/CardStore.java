package app.data.stores;

import java.util.concurrent.ConcurrentHashMap;

/** The local store of the driver's saved payment cards: values by key, as the wallet screens read and write them. */
public final class CardStore {
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public Object get(String key) {
        return values.get(key);
    }

    public void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
