package app.model.holder;

import model.Booking;

import java.util.Optional;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Forwards each value to a subject: {@code kind=0} expects an {@code Optional},
 * any other kind a {@link Booking}.
 */
public final class StateSink implements Consumer {

    public final int kind;
    public final BehaviorSubject state;

    public StateSink(BehaviorSubject state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Kind 0 forwards the Optional without rewrapping it. Other kinds forward a bare Booking, so
     * that subject receives Booking values rather than Optionals.
     */
    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0: {
                Optional event = (Optional) arg;
                this.state.onNext(event);
                return;
            }
            default: {
                Booking event = (Booking) arg;
                this.state.onNext(event);
                return;
            }
        }
    }
}
