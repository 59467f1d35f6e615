package app.dispatch3;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * The subscriptions a screen keeps while it is in front: each is made by its supplier, dropped by
 * clear() and made again by restore() (the screen calls it on every resume).
 */
public final class DisposableHolder {
    public final Object owner;
    private final ArrayList<Supplier<Disposable>> suppliers = new ArrayList<>();
    private final ArrayList<Disposable> active = new ArrayList<>();

    public DisposableHolder(Object owner) {
        this.owner = owner;
    }

    /** Subscribes now and again after every clear() and restore(). */
    public void add(Supplier<Disposable> supplier) {
        suppliers.add(supplier);
        active.add(supplier.get());
    }

    /** Subscribes again whatever clear() dropped. */
    public void restore() {
        if (active.size() == suppliers.size()) {
            return;
        }
        clear();
        for (Supplier<Disposable> supplier : suppliers) {
            active.add(supplier.get());
        }
    }

    /** Disposes every active subscription; restore() makes them again. */
    public void clear() {
        for (Disposable disposable : active) {
            disposable.dispose();
        }
        active.clear();
    }
}
