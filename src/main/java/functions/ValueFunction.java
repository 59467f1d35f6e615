package functions;

import io.reactivex.rxjava3.functions.Function;

/** A function of one value, usable wherever a stream operator takes a Function. */
public interface ValueFunction extends Function<Object, Object> {
}
