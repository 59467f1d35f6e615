package app.model.holder;

import java.util.Optional;
import java.util.concurrent.Callable;

import model.Stamp;

/** Looks up what the manager stores for an offer version in one mode (0 details, 1 estimate). */
public final class MapLookupCallable implements Callable<Optional<Object>> {
    public final OfferManager manager;
    public final Stamp stamp;
    public final int mode;

    public MapLookupCallable(OfferManager manager, Stamp stamp, int mode) {
        this.manager = manager;
        this.stamp = stamp;
        this.mode = mode;
    }

    @Override
    public Optional<Object> call() {
        return manager.lookup(mode, stamp);
    }
}
