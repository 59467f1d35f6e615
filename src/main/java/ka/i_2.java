package ka;

import java.util.Objects;

import io.reactivex.rxjava3.functions.BiPredicate;

/** Item tests chosen by kind: 22 holds two list items the same when they are equal. */
public final class i_2 implements BiPredicate<Object, Object> {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object first, Object second) {
        switch (kind) {
            case 22:
                return Objects.equals(first, second);
            default:
                throw new IllegalStateException("No item test of kind " + kind);
        }
    }
}
