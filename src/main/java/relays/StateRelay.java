package relays;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import subjects.Subject;

/**
 * A relay that keeps its latest value: a new observer gets that value at once, then every later
 * one.
 */
public final class StateRelay<T> extends Subject<T> {
    private final BehaviorSubject<T> state;

    /** This relay, for callers that hand updates to a relay's updates (as with SyncRelay). */
    public final StateRelay<T> updates = this;

    private StateRelay(BehaviorSubject<T> state) {
        this.state = state;
    }

    /** A relay with no value yet; observers get values from the first emit on. */
    public static <T> StateRelay<T> empty() {
        return new StateRelay<>(BehaviorSubject.create());
    }

    /** A relay that starts out holding value. */
    public static <T> StateRelay<T> withDefault(T value) {
        return new StateRelay<>(BehaviorSubject.createDefault(value));
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        state.subscribe(observer);
    }

    /** Whether the relay holds a value. */
    public boolean hasValue() {
        return state.hasValue();
    }

    @Override
    public void emit(T value) {
        state.onNext(value);
    }
}
