package module;

import storage.OrderStorage;

/** Provides the storages of the payment screens. */
public final class StorageModule {
    public final OrderStorage orderStorage;

    public StorageModule(OrderStorage orderStorage) {
        this.orderStorage = orderStorage;
    }

    public OrderStorage orderStorage() {
        return orderStorage;
    }
}
