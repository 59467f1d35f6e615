package app.orders2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The steps of the pre-orders streams, chosen by kind. As functions: 5 and 6 count the orders and
 * the offers of a job list; 9 hands the job list on as a fresh list. As bi-functions: 7 pairs the
 * two counts (O9.a_2: orders, offers); 4 adds the selected type to the counts (O9.b_2: orders,
 * offers, type); 8 keeps the type of a (type, refresh signal) pair, so each signal recomputes it.
 */
public final class JobFunction implements Function, BiFunction {
    public final int kind;

    public JobFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 5:
            case 6:
                return ((Collection) value).size();
            case 9:
                return Observable.just(new ArrayList((Collection) value));
            default:
                throw new IllegalStateException("JobFunction " + kind + " is not a function");
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (kind) {
            case 7:
                return new O9.a_2(first, second);
            case 4: {
                O9.a_2 counts = (O9.a_2) first;
                return new O9.b_2(counts.b, counts.c, second);
            }
            case 8:
                return first;
            default:
                throw new IllegalStateException("JobFunction " + kind + " is not a bi-function");
        }
    }
}
