/*
 * Pushes a collection into a StateHolder, chosen by kind. Kind 0 merges the elements into the
 * holder's sorted set and emits that set on sortedIds. Any other kind emits the collection itself
 * on drivers.
 */
package app.chatcache;

import app.core2.SortedSetHolder;

import io.reactivex.rxjava3.functions.Action;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

public final class ListNotifier implements Action {
    public final int kind;
    public final StateHolder owner;
    public final Collection collection;

    public ListNotifier(StateHolder holder, Collection collection, int i) {
        kind = i;
        owner = holder;
        this.collection = collection;
    }

@Override
    public final void run() {
        switch (kind) {
            case 0:
                StateHolder holder = owner;
                holder.getClass();
                Iterator iterator = collection.iterator();
                boolean hasNext = iterator.hasNext();
                SortedSetHolder state = holder.state;
                // An empty collection still emits the current set, so subscribers get a value
                // either way.
                if (!hasNext) {
                    TreeSet sorted = (TreeSet) state.items;
                    holder.sortedIds.emit(sorted);
                    return;
                }
                // Each element goes into the sorted set, which is then emitted.
                while (iterator.hasNext()) {
                    ((TreeSet) state.items).add(iterator.next());
                }
                // The same TreeSet instance is emitted each time, so duplicates are dropped and
                // receivers holding it see later additions.
                holder.sortedIds.emit((TreeSet) state.items);
                return;
            default:
                owner.drivers.emit(collection);
                return;
        }
    }
}
