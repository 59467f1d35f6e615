package config;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;

/**
 * One setting of the app's configuration: its current value (null while unknown) and the stream
 * of its values (changes), which gives the current one first.
 */
public final class Setting {
    private final BehaviorSubject<Optional<Object>> subject;
    public final Observable<Optional<Object>> changes;

    public Setting(Object initial) {
        this.subject = BehaviorSubject.createDefault(Optional.ofNullable(initial));
        this.changes = subject;
    }

    /** The current value, or null. */
    public Object getCurrent() {
        return subject.getValue().orElse(null);
    }

    /** The same as getCurrent(). */
    public Object getValue() {
        return getCurrent();
    }

    public void set(Object value) {
        subject.onNext(Optional.ofNullable(value));
    }
}
