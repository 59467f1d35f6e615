package app.model.holder;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import io.reactivex.rxjava3.subjects.PublishSubject;
import model.Stamp;

/**
 * What the app learned about each offer version beyond the offer itself: per stamp, the offer's
 * details (lookup mode 0) and its route estimate (mode 1). Each store is announced on the source's
 * relay with the stamp, so open offer screens look it up again.
 */
public final class OfferManager {
    public final Source source = new Source();
    private final Map<Stamp, Object> details = new HashMap<>();
    private final Map<Stamp, Object> estimates = new HashMap<>();

    /** The relay of stamps whose data changed. */
    public static final class Source {
        public final PublishSubject<Stamp> relay = PublishSubject.create();
    }

    /** Stores {@code value} for the stamp in lookup {@code mode} (0 details, 1 estimate) and announces it. */
    public void put(int mode, Stamp stamp, Object value) {
        synchronized (this) {
            (mode == 0 ? details : estimates).put(stamp, value);
        }
        source.relay.onNext(stamp);
    }

    /** The value stored for the stamp in lookup {@code mode}, if any. */
    public synchronized Optional<Object> lookup(int mode, Stamp stamp) {
        return Optional.ofNullable((mode == 0 ? details : estimates).get(stamp));
    }

    /** Forgets everything stored for the stamp. */
    public synchronized void remove(Stamp stamp) {
        details.remove(stamp);
        estimates.remove(stamp);
    }
}
