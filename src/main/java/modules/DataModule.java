package modules;

import cache.CacheRegistry;

import data.OrderDataSource;

import provision.ResultStore;

import store.OrderStore;

/** The data layer's objects the screens take (one of each per component tree). */
public final class DataModule {
    private final OrderStore orderStore = new OrderStore();
    private final OrderDataSource orderDataSource = new OrderDataSource(new CacheRegistry(() -> orderStore));
    private final ResultStore resultStore = new ResultStore();

    public OrderDataSource orderDataSource() {
        return orderDataSource;
    }

    public ResultStore resultStore() {
        return resultStore;
    }

    public OrderStore orderStore() {
        return orderStore;
    }
}
