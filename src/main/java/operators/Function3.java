package operators;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.functions.Function;

/** A mapping of one value of any type, as the reactive operators take it. */
public interface Function3 extends Function<Object, Object> {
    @Override
    Object apply(@NonNull Object value) throws Throwable;
}
