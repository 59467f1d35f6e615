/*
 * Applies one change to a DriverCache, chosen by kind, and keeps its maps and bucket index in step
 * before notifying relays. Kinds 0 and 2 add and remove a card through byId and the byKind index.
 * Kind 1 and the default do the same through byUser, byKey and the byChat index. Every kind writes
 * or clears byName, which holds a snapshot per card id, so both pairs share it.
 */
package app.chatcache;

import model.Money;

import io.reactivex.rxjava3.functions.Action;
import cards.CardData;
import cards.SelectedCard;

import java.util.Collection;
import java.util.HashMap;

public final class CacheUpdateTask implements Action {
    public final int kind;
    public final DriverCache owner;
    public final SelectedCard item;

    public CacheUpdateTask(DriverCache cache, SelectedCard card, int i) {
        kind = i;
        owner = cache;
        item = card;
    }

@Override
    public final void run() {
        switch (kind) {
            case 0: {
                DriverCache cache = owner;
                HashMap byName = cache.byName;
                SelectedCard card = item;
                // Stores a snapshot rather than the card itself, and keys it by card id despite
                // the map's name.
                byName.put(((CardData) card.data).id, card.snapshot());
                cache.byId.put(((CardData) card.data).id, card);
                DriverCache.addToIndex(card, cache.byKind, cache.userObservers);
                cache.chatObservers.emit(card);
                return;
            }
            case 1: {
                DriverCache cache = owner;
                // Removes by the given card's id but then works with the stored card, whose group
                // id and data may differ from item's.
                SelectedCard removed = (SelectedCard) cache.byUser.remove(((CardData) item.data).id);
                if (removed != null) {
                    CardData data = (CardData) removed.data;
                    Money key = data.groupId;
                    HashMap byKey = cache.byKey;
                    // Identity check: the group slot is cleared only while it still points at this
                    // exact card, so a newer card in the same group keeps its slot.
                    if (removed == byKey.get(key)) {
                        byKey.remove(key);
                    }
                    cache.byName.remove(data.id);
                    DriverCache.removeFromIndex(removed, cache.byChat, cache.keyObservers);
                    // Observers get the live values view of byUser, not a copy.
                    Collection values = cache.byUser.values();
                    cache.nameObservers.emit(values);
                    cache.kindObservers.emit(removed);
                }
                return;
            }
            case 2: {
                DriverCache cache = owner;
                // An absent id is ignored: nothing is removed and no relay fires.
                SelectedCard removed = (SelectedCard) cache.byId.remove(((CardData) item.data).id);
                if (removed != null) {
                    DriverCache.removeFromIndex(removed, cache.byKind, cache.userObservers);
                    cache.byName.remove(((CardData) removed.data).id);
                    cache.removalObservers.emit(removed);
                }
                return;
            }
            default: {
                DriverCache cache = owner;
                cache.getClass();
                SelectedCard card = item;
                CardData data = (CardData) card.data;
                Money key = data.groupId;
                HashMap byKey = cache.byKey;
                // Active cards claim their group slot. An inactive card clears the slot only if it
                // is the card currently stored there, e.g. inactive card A leaves card B in place
                // when B holds the slot.
                if (data.active) {
                    byKey.put(key, card);
                } else if (card == byKey.get(key)) {
                    byKey.remove(key);
                }
                HashMap byName = cache.byName;
                CardData data2 = (CardData) card.data;
                byName.put(data2.id, card.snapshot());
                HashMap byUser = cache.byUser;
                byUser.put(data2.id, card);
                // Done after byUser is updated, so the index and the emitted values both include
                // this card.
                DriverCache.addToIndex(card, cache.byChat, cache.keyObservers);
                Collection values = byUser.values();
                cache.nameObservers.emit(values);
                cache.idObservers.emit(card);
                return;
            }
        }
    }
}
