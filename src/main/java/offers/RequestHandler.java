package offers;

import app.util.KeyedValue;
import io.reactivex.rxjava3.core.Maybe;
import java.util.HashMap;
import java.util.LinkedHashMap;
import model.Money;
import pricing.Quote;

/**
 * The driver's open requests about offers, one per offer key, and the offers' latest price quotes;
 * both are dropped when the orders reload. RequestRouter feeds it through RequestStep.
 */
public final class RequestHandler {
    /** The request of each offer key, in the order they were made. */
    public final LinkedHashMap<Money, Object> requests = new LinkedHashMap<>();
    /** The latest quote of each offer key. */
    public final HashMap<Money, Quote> quotes = new HashMap<>();

    /** A new request replaces an earlier one of the same offer. */
    public final synchronized void put(KeyedValue request) {
        requests.put((Money) request.key, request.value);
    }

    /** Changes a request already made; one for an offer without a request is dropped. */
    public final synchronized void change(KeyedValue request) {
        if (requests.containsKey(request.key)) {
            requests.put((Money) request.key, request.value);
        }
    }

    public final synchronized void withdraw(Money key) {
        requests.remove(key);
    }

    /** The offer's request with its latest quote, or empty while either is missing. */
    public final Maybe priced(Money key) {
        return Maybe.fromCallable(() -> {
            synchronized (this) {
                Object request = requests.get(key);
                Quote quote = quotes.get(key);
                return request == null || quote == null ? null : new KeyedValue(request, quote);
            }
        });
    }

    public final synchronized void onQuote(KeyedValue update) {
        quotes.put((Money) update.key, (Quote) update.value);
    }

    public final synchronized void clear() {
        requests.clear();
        quotes.clear();
    }
}
