package task;

import io.reactivex.rxjava3.functions.Predicate;

/** Filters of a registration step's result, by kind (0 MTN, 1 M-Pesa): it goes on only when confirmed. */
public final class MappingTask implements Predicate<Object> {
    public final int kind;

    public MappingTask(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object confirmed) {
        return Boolean.TRUE.equals(confirmed);
    }
}
