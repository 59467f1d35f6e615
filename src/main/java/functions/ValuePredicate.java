package functions;

import io.reactivex.rxjava3.functions.Predicate;

/** A test of one value, usable wherever a stream operator takes a Predicate. */
public interface ValuePredicate extends Predicate<Object> {
}
