package app.filters;

import io.reactivex.rxjava3.functions.Predicate;

/** Lets a deletion result through, by kind: 29 only when the account was deleted. */
public final class DeletionFilter implements Predicate<Object> {
    public final int kind;

    public DeletionFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object deleted) {
        if (kind != 29) {
            throw new IllegalStateException("No deletion filter of kind " + kind);
        }
        return Boolean.TRUE.equals(deleted);
    }
}
