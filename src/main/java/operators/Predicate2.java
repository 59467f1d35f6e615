package operators;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.functions.Predicate;

/** A test on one value of any type, as the reactive operators take it. */
public interface Predicate2 extends Predicate<Object> {
    @Override
    boolean test(@NonNull Object value) throws Throwable;
}
