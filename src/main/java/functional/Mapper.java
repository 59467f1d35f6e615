package functional;

import io.reactivex.rxjava3.functions.Function;

/** A function of the app's callbacks (used where RxJava takes a Function). */
public interface Mapper extends Function<Object, Object> {
    @Override
    Object apply(Object t);
}
