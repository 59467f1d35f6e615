package app.orders2;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.LinkedList;

import session.ItemTracker;

/**
 * Keeps a screen's item cache (session.ItemTracker) up to date with single changes (MainMenuScreen):
 * kind 0 takes an item that arrived, in place of the kept one with its key or else at the end; kind
 * 2 drops the removed item (given as the item or as its key).
 */
public final class ItemTrackerConsumer implements Consumer {
    public final ItemTracker tracker;
    public final int kind;

    public ItemTrackerConsumer(ItemTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void accept(Object item) {
        LinkedList list = (LinkedList) tracker.items;
        HashMap byKey = (HashMap) tracker.itemsById;
        switch (kind) {
            case 0: {
                Object key = keyOf(item);
                Object previous = byKey.put(key, item);
                int at = previous == null ? -1 : list.indexOf(previous);
                if (at >= 0) {
                    list.set(at, item);
                } else {
                    list.add(item);
                }
                tracker.invalidated = false;
                return;
            }
            case 2: {
                Object key = byKey.containsKey(item) ? item : keyOf(item);
                Object removed = byKey.remove(key);
                if (removed != null) {
                    list.remove(removed);
                }
                return;
            }
            default:
                throw new IllegalStateException("No item tracker consumer of kind " + kind);
        }
    }

    private Object keyOf(Object item) {
        return tracker.keyOf != null ? tracker.keyOf.apply(item) : item;
    }
}
