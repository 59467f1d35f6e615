package functions;

import io.reactivex.rxjava3.annotations.Nullable;
import io.reactivex.rxjava3.functions.Function;

/** A function of one value, usable wherever a stream operator takes a Function. */
public interface ValueFunction extends Function<Object, Object> {
    /** The result for value; may be null here, unlike in the RxJava interface. */
    @Override
    @Nullable
    Object apply(@Nullable Object value) throws Throwable;
}
