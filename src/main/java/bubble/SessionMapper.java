package bubble;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;
import java.util.List;

/**
 * Maps a reply of the driver session into the stream that follows it; the kind says which request
 * it answers. Kind 4: the orders of a jobs page (TransactionsPresenter.loadTransactions), a missing
 * list being no orders.
 */
public final class SessionMapper implements Function<Object, SingleSource<?>> {
    /** The driver session (app.dispatch3.DriverSessionPresenter) the reply came from. */
    public final Object session;
    public final int kind;

    public SessionMapper(Object session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public SingleSource<?> apply(Object reply) {
        switch (kind) {
            case 4: {
                List orders = reply == null ? Collections.emptyList() : (List) reply;
                return Single.just(orders);
            }
            default:
                throw new IllegalStateException("SessionMapper kind " + kind + " is not known");
        }
    }
}
