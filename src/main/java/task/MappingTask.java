package task;

import io.reactivex.rxjava3.functions.Predicate;

/** Filters of an account step's closed screen, by kind (0 Fawry's account details, 1 the Pix details): it goes on only when confirmed. */
public final class MappingTask implements Predicate<Object> {
    public final int kind;

    public MappingTask(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object closed) {
        return Boolean.TRUE.equals(((screen.Screen) closed).result);
    }
}
