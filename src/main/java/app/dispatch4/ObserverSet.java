/*
 * A Registry of offers or orders, chosen by kind, that turns entry changes into events on its
 * owner. For offers the owner is a StateHolder: each change emits the entry as added or removed,
 * depending on whether a new snapshot exists, and then emits the full list. For orders the owner
 * is a ChannelHub: the order id is reference-counted in the hub's factory registry and the order
 * is linked to the shared tracked entry. Status changes are then routed to the hub's relays before
 * the pending list is republished.
 */
package app.dispatch4;

import app.core.EntryContext;

import app.protocol.OfferSnapshot;
import app.protocol.OrderPoint;
import domain.OrderStatus;
import app.protocol.PayloadInfo;

import app.model.Location;
import model.Money;

import app.registry.EntryHolder;
import app.registry.Registry;
import app.registry.RegistryEntry;
import app.registry.RegistryIterator;
import app.registry.TrackedEntry;

import app.state.StateSnapshot;

import orders.Offer;
import orders.Order;

import java.util.ArrayList;
import java.util.Iterator;

public final class ObserverSet extends Registry {
    public final EntryContext tree;
    public final Object owner;
    // 0 tracks offers, any other value tracks orders.
    public final int kind;

    public ObserverSet(Object obj, EntryContext tree, int kind) {
        super(2);
        this.kind = kind;
        this.owner = obj;
        this.tree = tree;
    }

    @Override
    public final RegistryEntry createEntry() {
        switch (kind) {
            case 0 -> {
                return new Offer(tree);
            }
            default -> {
                return new Order(tree, null);
            }
        }
    }

    @Override
    public final void onChanged(RegistryEntry entry, StateSnapshot oldValue, StateSnapshot newValue) {
        switch (kind) {
            case 0 -> {
                Offer offer = (Offer) entry;
                OfferSnapshot oldState = (OfferSnapshot) oldValue;
                OfferSnapshot newState = (OfferSnapshot) newValue;
                StateHolder callbacks = (StateHolder) owner;
                // A null new snapshot means the entry went away. In either case the whole current
                // list is emitted after the single-entry event.
                if (newState != null) {
                    callbacks.added.emit(offer);
                } else {
                    callbacks.removed.emit(offer);
                }
                callbacks.updated.emit(collectAccepted());
            }
            default -> {
                Order order = (Order) entry;
                PayloadInfo info = (PayloadInfo) oldValue;
                PayloadInfo info2 = (PayloadInfo) newValue;
                // A null payload on either side yields a null id for that side.
                Money previousId = (info != null) ? info.point.order.id : null;
                Money currentId = (info2 != null) ? info2.point.order.id : null;

                ChannelHub hub = (ChannelHub) owner;

                // Only the new id is handled in this branch; the previous id's count is released
                // only when the new id is null.
                if (currentId != null) {
                    OrderPoint newPoint = info2.point;
                    EntryHolder wrapper = new EntryHolder(newPoint);
                    Money id = newPoint.order.id;
                    Location loc = newPoint.location;
                    TrackedEntry item;

                    // When the id is already tracked, the existing entry is reused without
                    // changing its count and only gets a location if it lacks one. Otherwise the
                    // location is stored first, an entry is obtained, and its count goes up by
                    // one.
                    if (hub.factory.entries.containsKey(id)) {
                        item = (TrackedEntry) hub.factory.get(id);
                        if (!item.hasLocation() && loc != null) {
                            hub.factory.updateLocation(id, loc);
                        }
                    } else {
                        if (loc != null) {
                            hub.factory.updateLocation(id, loc);
                        }
                        item = (TrackedEntry) hub.factory.obtain(id);
                        item.refCount++;
                    }
                    wrapper.entry = item;
                    order.holder = wrapper;
                } else if (previousId != null && hub.factory.entries.containsKey(previousId)) {
                    Registry factory = hub.factory;
                    TrackedEntry item = (TrackedEntry) factory.get(previousId);
                    item.refCount--;

                    if (item.refCount == 0L && item.autoRemove) {
                        // The removed value must be the same instance that was just decremented;
                        // any other object makes this throw.
                        if (factory.entries.remove(previousId) != item) {
                            throw new RuntimeException("Passed object does not match removed object.");
                        }
                    }
                }

                // A null payload counts as no status, which updateSubscriptions treats as the
                // order leaving.
                OrderStatus oldStatus = (info != null) ? info.details.status : null;
                OrderStatus newStatus = (info2 != null) ? info2.details.status : null;
                updateSubscriptions(newStatus, order, oldStatus);
            }
        }
    }

    /**
     * Copies every registered entry in iterator order, casting each to Offer, with no filtering.
     */
    public ArrayList collectAccepted() {
        ArrayList accepted = new ArrayList<>(entries.size());
        Iterator iterator = iterator();
        while (true) {
            RegistryIterator registryIterator = (RegistryIterator) iterator;
            if (!registryIterator.hasMore) {
                return accepted;
            }
            accepted.add((Offer) registryIterator.next());
        }
    }

    /**
     * Copies every registered entry in iterator order, casting each to Order, with no filtering.
     */
    public ArrayList collectPending() {
        ArrayList pending = new ArrayList<>(entries.size());
        Iterator iterator = iterator();
        while (true) {
            RegistryIterator registryIterator = (RegistryIterator) iterator;
            if (!registryIterator.hasMore) {
                return pending;
            }
            pending.add((Order) registryIterator.next());
        }
    }

    /**
     * A null new status emits the order on callbacks. A status appearing from none emits on
     * observers and then listeners, and a status-to-status change emits only on listeners. The
     * pending list is republished in every case.
     */
    public void updateSubscriptions(OrderStatus newStatus, Order order, OrderStatus oldStatus) {
        ChannelHub hub = (ChannelHub) owner;
        if (newStatus == null) {
            hub.callbacks.emit(order);
        } else {
            if (oldStatus == null) {
                hub.observers.emit(order);
            }
            hub.listeners.emit(order);
        }
        hub.subscribers.emit(collectPending());
    }
}
