package functional;

import io.reactivex.rxjava3.functions.Predicate;

/** A test of the app (used where RxJava takes a Predicate). */
public interface Condition extends Predicate<Object> {
    @Override
    boolean test(Object value);
}
