package offers;

import app.util.KeyedValue;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import model.Money;

/**
 * RequestRouter's steps on the RequestHandler, by kind: as mappers 1 puts a request, 2 changes one,
 * 3 withdraws the one of an offer key (each a Completable), 4 gives the priced request of an offer
 * key (a Maybe), 5 drops everything on an orders emission (a Completable); as a consumer 6 stores a
 * quote update (a KeyedValue of offer key and quote).
 */
public final class RequestStep implements Function, Consumer {
    public final RequestHandler handler;
    public final int kind;

    public RequestStep(RequestHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 1:
                return Completable.fromAction(() -> handler.put((KeyedValue) value));
            case 2:
                return Completable.fromAction(() -> handler.change((KeyedValue) value));
            case 3:
                return Completable.fromAction(() -> handler.withdraw((Money) value));
            case 4:
                return handler.priced((Money) value);
            case 5:
                return Completable.fromAction(handler::clear);
            default:
                throw new IllegalStateException("No request step of kind " + kind);
        }
    }

    @Override
    public void accept(Object value) {
        if (kind != 6) {
            throw new IllegalStateException("No request consumer of kind " + kind);
        }
        handler.onQuote((KeyedValue) value);
    }
}
