package storage;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import subjects.EventRelay;

/** The driver's saved cards by id, and each change of them (the card list after it). */
public final class CardStorage {
    public final LinkedHashMap<String, Object> cards = new LinkedHashMap<>();
    public final EventRelay<Object> updates = new EventRelay<>();

    /** Keeps or replaces the card under its id and tells the updates. */
    public void put(String id, Object card) {
        cards.put(id, card);
        updates.emit(new ArrayList<>(cards.values()));
    }

    public void remove(String id) {
        if (cards.remove(id) != null) {
            updates.emit(new ArrayList<>(cards.values()));
        }
    }
}
