/*
 * Implements OrderRepository by passing each find to an ObserverSet built from this hub, the
 * EntryContext and 1; it also holds four separate EventRelay instances and a StateFactory made
 * with 1.
 */
package app.dispatch4;

import app.core.EntryContext;

import subjects.EventRelay;

public final class ChannelHub implements storage.OrderRepository {
    public final ObserverSet handler;
    public final StateFactory factory;
    public final EventRelay listeners;
    public final EventRelay observers;
    public final EventRelay callbacks;
    public final EventRelay subscribers;


    public ChannelHub(EntryContext config) {
        this.listeners = new EventRelay();
        this.observers = new EventRelay();
        this.callbacks = new EventRelay();
        this.subscribers = new EventRelay();
        // Runs after the four relays are assigned but before factory, so the ObserverSet receives
        // a hub whose factory field is still null at that moment.
        this.handler = new ObserverSet(this, config, 1);
        this.factory = new StateFactory(1);
    }

    /** The order kept under the id (a session's status update loads it here: TaskSupplier 9), or null. */
    @Override
    public Object find(model.Money orderId) {
        return handler.find(orderId);
    }
}
