package functions;

/** Combines three values into one; usable as an Rx Function3 (combineLatest of three sources). */
public interface Combiner2 extends io.reactivex.rxjava3.functions.Function3<Object, Object, Object, Object> {
    Object combine(Object first, Object second, Object third);

    @Override
    default Object apply(Object first, Object second, Object third) {
        return combine(first, second, third);
    }
}
