package search;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Searches the accounts known for each source (the recommended accounts the side menu searches,
 * app.orders2.MainMenuScreen item 7): the accounts whose text contains the query, ignoring case, in
 * the order they were given; an empty or missing query matches all of them. The accounts of a
 * source are set with setAccounts as the app learns them.
 */
public final class AccountSearch {
    private final Map<SearchSource, List<Object>> accounts = new EnumMap<>(SearchSource.class);

    /** Replaces the accounts known for the source. */
    public synchronized void setAccounts(SearchSource source, List<?> known) {
        accounts.put(source, known == null ? Collections.emptyList() : new ArrayList<Object>(known));
    }

    /** The accounts of the source matching the query, when subscribed. */
    public Single<List<Object>> search(SearchSource source, String query) {
        if (source == null) {
            return Single.error(new IllegalArgumentException("No search source"));
        }
        return Single.fromCallable(() -> {
            List<Object> known;
            synchronized (this) {
                known = accounts.getOrDefault(source, Collections.emptyList());
            }
            String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
            List<Object> found = new ArrayList<>();
            for (Object account : known) {
                if (needle.isEmpty() || String.valueOf(account).toLowerCase(Locale.ROOT).contains(needle)) {
                    found.add(account);
                }
            }
            return found;
        });
    }
}
