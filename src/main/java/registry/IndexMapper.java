package registry;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Decides, after a try failed, to try again with the next entry of a registry snapshot: moves the
 * shared index on. The kind says which registry (0 tasks, 1 calls).
 */
public final class IndexMapper implements Predicate<Throwable> {
    public final AtomicInteger index;
    public final int kind;

    public IndexMapper(AtomicInteger index, int kind) {
        this.index = index;
        this.kind = kind;
    }

    @Override
    public boolean test(Throwable error) {
        switch (kind) {
            case 0:
            case 1:
                index.incrementAndGet();
                return true;
            default:
                throw new IllegalStateException("No retry of kind " + kind, error);
        }
    }
}
