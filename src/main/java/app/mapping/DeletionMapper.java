package app.mapping;

import io.reactivex.rxjava3.functions.Function;

/** Reads what the account deletion page closed with, by kind: 29 whether the driver confirmed the deletion. */
public final class DeletionMapper implements Function<Object, Object> {
    public final int kind;

    public DeletionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object answer) {
        if (kind != 29) {
            throw new IllegalStateException("No deletion mapper of kind " + kind);
        }
        return Boolean.TRUE.equals(answer);
    }
}
