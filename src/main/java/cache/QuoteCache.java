package cache;

import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;
import java.util.HashMap;
import java.util.Map;

/**
 * The latest quote per offer key: {@code quotes} maps a {@code model.Money} key to its
 * {@code pricing.Quote}, and {@code updates} repeats each stored update (an
 * {@code app.util.KeyedValue} of key and quote) as it arrives.
 */
public final class QuoteCache {
    public final Map quotes = new HashMap();
    public final Subject updates = PublishSubject.create();
}
