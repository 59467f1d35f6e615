package app.functions;

/**
 * A one-argument function, usable both where a java.util.function.Function is taken (view bindings'
 * selectors and formatters) and where an Rx Function is (map, flatMap).
 */
public interface Mapper<T, R> extends java.util.function.Function<T, R>, io.reactivex.rxjava3.functions.Function<T, R> {
    @Override
    R apply(T value);
}
