package selectors;

import java.util.Optional;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The value a selector has now, empty until something is picked; new subscribers get it first. */
public final class Selected<T> {
    private final BehaviorSubject<Optional<T>> state = BehaviorSubject.createDefault(Optional.empty());

    public void update(Optional<T> value) {
        state.onNext(value == null ? Optional.empty() : value);
    }

    public Optional<T> get() {
        return state.getValue();
    }

    public Observable<Optional<T>> changes() {
        return state;
    }
}
