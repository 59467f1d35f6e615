package repo;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The side menu's own entries (app.orders2.MainMenuScreen reads state.items through the use case
 * that holds it): the latest list, empty until set, then each change.
 */
public final class MenuRepository {
    public final State state = new State();

    /** What the menu reads: its entries as they are now and each later list. */
    public static final class State {
        public final BehaviorSubject<List<Object>> items = BehaviorSubject.createDefault(Collections.emptyList());
    }

    /** Replaces the menu's entries; observers get the new list. */
    public void setItems(List<?> entries) {
        state.items.onNext(entries == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<Object>(entries)));
    }

    /** The entries as they are now. */
    public List<Object> getItems() {
        return state.items.getValue();
    }
}
