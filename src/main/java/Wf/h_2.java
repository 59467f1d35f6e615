package Wf;

import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;

/**
 * A container of subscriptions kept alive together (kind 0, the only kind callers build); the first
 * argument is the initial capacity.
 */
public final class h_2 {

    public final int kind;
    private final ArrayList<Disposable> items;

    public h_2(int capacity, int kind) {
        this.kind = kind;
        this.items = new ArrayList<>(capacity);
    }

    /** Keeps the subscription; returns true. */
    public boolean b(Disposable disposable) {
        synchronized (items) {
            return items.add(disposable);
        }
    }
}
