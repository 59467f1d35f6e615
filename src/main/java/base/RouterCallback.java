package base;

import app.orders2.DriverOnTheWayController;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Takes the results that come back through a page's router. Kind 3: the trip page; the result goes
 * through the controller's result mapper and then into its actions, where the action and
 * confirmation streams pick it up.
 */
public final class RouterCallback implements Consumer<Object> {
    public final Object owner;
    public final int kind;

    public RouterCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object result) throws Throwable {
        if (kind == 3) {
            DriverOnTheWayController controller = (DriverOnTheWayController) owner;
            Object mapped = controller.resultMapper != null
                    ? ((Function<Object, Object>) controller.resultMapper).apply(result)
                    : result;
            if (mapped != null) {
                controller.actions.onNext(mapped);
            }
        } else {
            throw new IllegalStateException("RouterCallback: no results for kind " + kind);
        }
    }
}
