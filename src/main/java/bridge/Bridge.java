package bridge;

import app.model.holder.BookingCoordinator;
import app.util.KeyedValue;
import cache.QuoteCache;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.Subject;
import java.util.Optional;
import model.Booking;

/**
 * Hands stream values on to a holder, by kind:
 * 5 (consumer, BookingCoordinator) an orders emission empties the coordinator's offers and bookings;
 * 9 (consumer, a Subject) each value is forwarded to the subject;
 * 10 (mapper, QuoteCache) a quote update (a KeyedValue of offer key and quote) is stored, then
 * repeated on the cache's updates, as a Completable;
 * 12 (mapper, store.BookingStore) a data update becomes the Booking it carries, or empty.
 */
public final class Bridge implements Consumer, Function {

    public final Object target;
    public final int kind;

    public Bridge(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 5: {
                BookingCoordinator coordinator = (BookingCoordinator) target;
                coordinator.offers.onNext(Optional.empty());
                coordinator.bookings.onNext(Optional.empty());
                return;
            }
            case 9:
                ((Subject) target).onNext(value);
                return;
            default:
                throw new IllegalStateException("No consumer bridge of kind " + kind);
        }
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 10: {
                QuoteCache cache = (QuoteCache) target;
                KeyedValue update = (KeyedValue) value;
                return Completable.fromAction(() -> {
                    synchronized (cache.quotes) {
                        cache.quotes.put(update.key, update.value);
                    }
                    cache.updates.onNext(update);
                });
            }
            case 12:
                return value instanceof Booking ? Optional.of(value) : Optional.empty();
            default:
                throw new IllegalStateException("No mapping bridge of kind " + kind);
        }
    }
}
