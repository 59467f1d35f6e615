/*
 * Holds driver cards in six maps and seven event relays. Its two static helpers keep a bucketed
 * index keyed by card.indexKey() in step and emit the index's values view after every change.
 * CacheUpdateTask uses these helpers for both the byKind and the byChat index.
 */
package app.chatcache;

import subjects.EventRelay;

import cards.SelectedCard;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

public final class DriverCache {
    public final HashMap byName = new HashMap();
    public final HashMap byKey = new HashMap();
    public final HashMap byUser = new HashMap();
    public final HashMap byId = new HashMap();
    public final HashMap byChat = new HashMap();
    public final HashMap byKind = new HashMap();
    public final EventRelay nameObservers = new EventRelay();
    public final EventRelay keyObservers = new EventRelay();
    public final EventRelay userObservers = new EventRelay();
    public final EventRelay idObservers = new EventRelay();
    public final EventRelay chatObservers = new EventRelay();
    public final EventRelay kindObservers = new EventRelay();
    public final EventRelay removalObservers = new EventRelay();

    public static void removeFromIndex(SelectedCard card, HashMap map, EventRelay observers) {
        // The key must match the one used when the card was added, or the card stays in its old
        // bucket.
        String key = card.indexKey();
        Collection bucket = (Collection) map.get(key);
        if (bucket != null) {
            bucket.remove(card);
        }
        // A missing or emptied bucket is dropped so that no empty sets linger; observers are
        // notified even when nothing was removed.
        if (bucket == null || bucket.isEmpty()) {
            map.remove(key);
        }
        observers.emit(map.values());
    }

    public static void addToIndex(SelectedCard card, HashMap map, EventRelay observers) {
        String key = card.indexKey();
        Collection bucket = (Collection) map.get(key);
        if (bucket == null) {
            bucket = new HashSet();
        }
        // Removing first replaces an equal element with this instance, because HashSet.add keeps
        // the element already present.
        bucket.remove(card);
        bucket.add(card);
        map.put(key, bucket);
        observers.emit(map.values());
    }
}
