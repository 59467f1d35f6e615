/*
 * Lets ScreenState keep one Optional subject: status events arrive as present values and orders
 * emissions clear it, so subscribers see the latest status or none.
 */
package app.model.holder;

import messages.StatusInfo;

import java.util.Optional;

import io.reactivex.rxjava3.functions.Consumer;
import results.ResultCallback;

/**
 * Publishes to {@link ScreenState#state}: {@code kind=0} wraps the value in
 * {@code Optional}, any other kind publishes {@code Optional.empty()}.
 */
public final class EventSink implements Consumer {

    public final int kind;
    public final ScreenState target;

    public EventSink(ScreenState target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0: {
                StatusInfo event = (StatusInfo) arg;
                // Optional.of never sees null here, as RxJava forbids null items.
                this.target.state.onNext(Optional.of(event));
                return;
            }
            default: {
                // The cast still runs, so an argument of another type throws ClassCastException
                // although its value is unused.
                ResultCallback callbackslot = (ResultCallback) arg;
                this.target.state.onNext(Optional.empty());
                return;
            }
        }
    }
}
