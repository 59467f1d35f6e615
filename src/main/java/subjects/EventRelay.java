package subjects;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A relay of events: each emitted value goes to the observers subscribed at that moment. Nothing is
 * replayed to later observers.
 */
public final class EventRelay<T> extends Subject<T> {
    /** The observer array of a relay that nobody observes. */
    public static final RelayDisposable[] EMPTY = new RelayDisposable[0];

    private final AtomicReference<RelayDisposable<T>[]> observers;

    @SuppressWarnings("unchecked")
    public EventRelay() {
        observers = new AtomicReference<>((RelayDisposable<T>[]) (RelayDisposable[]) EMPTY);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        RelayDisposable<T> relayDisposable = new RelayDisposable<>(observer, this);
        observer.onSubscribe(relayDisposable);
        add(relayDisposable);
        if (relayDisposable.isDisposed()) {
            remove(relayDisposable);
        }
    }

    @Override
    public void emit(T value) {
        Objects.requireNonNull(value, "value == null");
        for (RelayDisposable<T> relayDisposable : observers.get()) {
            relayDisposable.onNext(value);
        }
    }

    /** Same as emit: the relay's accept under its short name. */
    public void e(T value) {
        emit(value);
    }

    /**
     * A stream of copies of updates: one when subscribed and one each time this relay emits, so an
     * observer always sees the map's current content.
     */
    public <K, V> Observable<Map<K, V>> snapshot(Map<K, V> updates) {
        return map(ignored -> copy(updates)).startWith(Observable.fromCallable(() -> copy(updates)));
    }

    private static <K, V> Map<K, V> copy(Map<K, V> updates) {
        return new LinkedHashMap<>(updates);
    }

    @SuppressWarnings("unchecked")
    private void add(RelayDisposable<T> relayDisposable) {
        for (;;) {
            RelayDisposable<T>[] current = observers.get();
            int n = current.length;
            RelayDisposable<T>[] next = new RelayDisposable[n + 1];
            System.arraycopy(current, 0, next, 0, n);
            next[n] = relayDisposable;
            if (observers.compareAndSet(current, next)) {
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    void remove(RelayDisposable<T> relayDisposable) {
        for (;;) {
            RelayDisposable<T>[] current = observers.get();
            int n = current.length;
            int index = -1;
            for (int i = 0; i < n; i++) {
                if (current[i] == relayDisposable) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                return;
            }
            RelayDisposable<T>[] next;
            if (n == 1) {
                next = (RelayDisposable<T>[]) (RelayDisposable[]) EMPTY;
            } else {
                next = new RelayDisposable[n - 1];
                System.arraycopy(current, 0, next, 0, index);
                System.arraycopy(current, index + 1, next, index, n - index - 1);
            }
            if (observers.compareAndSet(current, next)) {
                return;
            }
        }
    }

    /** One subscribed observer; disposing it stops delivery and leaves the relay. */
    public static final class RelayDisposable<T> extends AtomicBoolean implements Disposable {
        private final transient Observer<? super T> downstream;
        private final transient EventRelay<T> parent;

        RelayDisposable(Observer<? super T> downstream, EventRelay<T> parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        void onNext(T value) {
            if (!get()) {
                downstream.onNext(value);
            }
        }

        @Override
        public void dispose() {
            if (compareAndSet(false, true)) {
                parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }
    }

    /** Emits the value to the observers subscribed now (the name the orders list's rows use). */
    public void post(T value) {
        emit(value);
    }
}
