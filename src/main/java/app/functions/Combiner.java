package app.functions;

/**
 * Combines two values into one; usable where a java.util.function.BiFunction is taken and as an
 * Rx BiFunction (scan, zip).
 */
@SuppressWarnings("rawtypes")
public interface Combiner extends java.util.function.BiFunction, io.reactivex.rxjava3.functions.BiFunction {
    @Override
    Object apply(Object value, Object other);
}
