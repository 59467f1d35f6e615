package functions;

import io.reactivex.rxjava3.annotations.Nullable;
import io.reactivex.rxjava3.functions.Supplier;

/** Gives a value on each call, usable wherever a stream operator takes a Supplier. */
public interface ValueSupplier extends Supplier<Object> {
    /** The value; may be null here, unlike in the RxJava interface. */
    @Override
    @Nullable
    Object get() throws Throwable;
}
