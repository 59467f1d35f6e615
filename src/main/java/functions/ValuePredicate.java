package functions;

import io.reactivex.rxjava3.annotations.Nullable;
import io.reactivex.rxjava3.functions.Predicate;

/** A test of one value, usable wherever a stream operator takes a Predicate. */
public interface ValuePredicate extends Predicate<Object> {
    /** Whether value passes; may be null here, unlike in the RxJava interface. */
    @Override
    boolean test(@Nullable Object value) throws Throwable;
}
