package storage;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

/** The wallets the card flow knows, by id; source streams the known wallets and every later change. */
public final class CardCache {
    public final LinkedHashMap<String, Object> cards = new LinkedHashMap<>();
    public final Source source = new Source();

    public void put(String id, Object card) {
        cards.put(id, card);
        source.changes.onNext(new ArrayList<>(cards.values()));
    }

    /** The stream of the wallet lists. */
    public static final class Source {
        final BehaviorSubject<Collection<Object>> changes = BehaviorSubject.create();

        /** The given list first, then each change. */
        public Observable<Collection<Object>> observeValues(Collection<Object> current) {
            return changes.startWithItem(current);
        }
    }
}
