package recording;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;
import storage.RecordingStore;

/** Recorded lines waiting to be written, and the store they go to. */
public final class RecordingRepository {
    public final RecordingStore store;
    private final List<String> pending = new ArrayList<>();

    public RecordingRepository(RecordingStore store) {
        this.store = store;
    }

    /** Keeps one recorded line until the next flush. */
    public synchronized void add(String line) {
        pending.add(line);
    }

    /** Hands the waiting lines to the store (on the I/O scheduler, when subscribed). */
    public Completable flush() {
        return Completable.fromAction(() -> {
            List<String> lines;
            synchronized (this) {
                lines = new ArrayList<>(pending);
                pending.clear();
            }
            store.append(lines);
        }).subscribeOn(Schedulers.io());
    }

    /** Runs {@code first}, then {@code second}, on the I/O scheduler. */
    public Completable chain(Action first, Action second) {
        return Completable.fromAction(first).andThen(Completable.fromAction(second)).subscribeOn(Schedulers.io());
    }
}
