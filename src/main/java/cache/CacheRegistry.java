package cache;

import java.util.function.Supplier;

/** The caches of the data layer; storeProvider hands out the order store (store.OrderStore). */
public final class CacheRegistry {
    public final Supplier<Object> storeProvider;

    public CacheRegistry(Supplier<Object> storeProvider) {
        this.storeProvider = storeProvider;
    }
}
