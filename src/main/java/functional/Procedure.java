package functional;

import io.reactivex.rxjava3.functions.Action;

/** A step without input or result (used where RxJava takes an Action). */
public interface Procedure extends Action {
    @Override
    void run();
}
