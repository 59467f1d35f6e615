package sessions;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** A value that can be posted from any thread; subscribers get the latest value, then each new one. */
public final class ValueChannel<T> {
    private final BehaviorSubject<T> subject;

    public ValueChannel() {
        subject = BehaviorSubject.create();
    }

    public ValueChannel(T initial) {
        subject = BehaviorSubject.createDefault(initial);
    }

    public void post(T value) {
        subject.onNext(value);
    }

    /** The latest posted value, or null before the first. */
    public T get() {
        return subject.getValue();
    }

    public Observable<T> values() {
        return subject.hide();
    }
}
