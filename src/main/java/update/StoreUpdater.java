package update;

import cache.TariffStore;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import model.Tariff;

/**
 * Writes what a stream hands over into a store, by kind: 18 replaces the TariffStore's tariffs with
 * the list given (model.Tariff, keyed by id, in list order), then emits the tariffs on changes.
 */
public final class StoreUpdater implements Consumer {
    public final Object store;
    public final int kind;

    public StoreUpdater(Object store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind != 18) {
            throw new IllegalStateException("No store update of kind " + kind);
        }
        TariffStore tariffStore = (TariffStore) store;
        LinkedHashMap tariffs = (LinkedHashMap) tariffStore.tariffs;
        Collection snapshot;
        synchronized (tariffs) {
            tariffs.clear();
            for (Object item : (Collection) value) {
                Tariff tariff = (Tariff) item;
                tariffs.put(tariff.id, tariff);
            }
            snapshot = new ArrayList(tariffs.values());
        }
        tariffStore.changes.onNext(snapshot);
    }
}
