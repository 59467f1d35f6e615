package ka;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;

/** Tests stream values; the kind picks the test. */
public final class r_2 implements Predicate<Object> {
    public final int kind;

    public r_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 9:
                // A geocoding reply that resolved nothing is dropped.
                return !((List<?>) value).isEmpty();
            default:
                throw new IllegalStateException("No test of kind " + kind);
        }
    }
}
