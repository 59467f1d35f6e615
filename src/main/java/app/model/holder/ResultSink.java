/*
 * Lets OfferCoordinator keep a single Optional subject: card state updates arrive as present
 * values and orders emissions clear it, so subscribers see the latest card state or none.
 */
package app.model.holder;

import model.CardState;

import java.util.Optional;

import io.reactivex.rxjava3.functions.Consumer;
import results.ResultCallback;

/**
 * Publishes to {@link OfferCoordinator#state}: {@code kind=0} wraps the value in
 * {@code Optional}, any other kind publishes {@code Optional.empty()}.
 */
public final class ResultSink implements Consumer {

    public final int kind;
    public final OfferCoordinator target;

    public ResultSink(OfferCoordinator target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0: {
                CardState event = (CardState) arg;
                // Optional.of never sees null here, as RxJava forbids null items.
                this.target.state.onNext(Optional.of(event));
                return;
            }
            default: {
                // The cast rejects arguments of other types with ClassCastException although the
                // value is discarded.
                ResultCallback callbackslot = (ResultCallback) arg;
                this.target.state.onNext(Optional.empty());
                return;
            }
        }
    }
}
