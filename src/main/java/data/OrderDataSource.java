package data;

/** Where the order screens read order data: cache is the data layer's cache.CacheRegistry. */
public final class OrderDataSource {
    public final Object cache;

    public OrderDataSource(Object cache) {
        this.cache = cache;
    }
}
