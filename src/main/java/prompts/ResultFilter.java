package prompts;

import io.reactivex.rxjava3.functions.Predicate;

/** Filters a dialog's result. Kind 12: the ETA the driver chose, a positive Long (none when the dialog was left). */
public final class ResultFilter implements Predicate {
    public final int kind;

    public ResultFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object result) {
        if (kind == 12) {
            return result instanceof Long && (Long) result > 0L;
        }
        throw new IllegalStateException("ResultFilter has no kind " + kind);
    }
}
