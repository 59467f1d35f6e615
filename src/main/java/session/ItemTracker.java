package session;

import app.orders2.BaseScreen;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.function.Function;

/**
 * Keeps the items a screen shows, in order and by id, between the updates of their source.
 * update replaces them all; an item with the id of one already kept takes its place.
 * The screens' own tracker (built with the screen) holds items only between start and stop: stop
 * empties it, so a screen shown again starts from fresh items.
 */
public final class ItemTracker {

    public final BaseScreen screen;
    /** Gives an item's id; null for the screens' own tracker, whose items are their own ids. */
    public final Function keyOf;
    public Object items = new LinkedList<>();
    public Object itemsById = new HashMap<>();
    /** Set when the kept items were cleared without a new update; the next update clears it. */
    public boolean invalidated;
    public boolean started;

    public ItemTracker(BaseScreen screen) {
        this.screen = screen;
        this.keyOf = null;
    }

    public ItemTracker(Collection initialItems, Function keyOf) {
        this.screen = null;
        this.keyOf = keyOf;
        update(initialItems);
    }

    /** Keeps the given items in place of the kept ones. */
    public void update(Collection newItems) {
        LinkedList list = (LinkedList) items;
        HashMap byId = (HashMap) itemsById;
        list.clear();
        byId.clear();
        if (newItems != null) {
            for (Object item : newItems) {
                Object id = keyOf != null ? keyOf.apply(item) : item;
                Object previous = byId.put(id, item);
                if (previous != null) {
                    list.remove(previous);
                }
                list.add(item);
            }
        }
        invalidated = false;
    }

    public void start() {
        started = true;
    }

    /** Forgets the kept items; they are invalid until the next update. */
    public void stop() {
        started = false;
        ((LinkedList) items).clear();
        ((HashMap) itemsById).clear();
        invalidated = true;
    }
}
