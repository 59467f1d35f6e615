package D8;

import app.storage.PreferenceStore;
import io.reactivex.rxjava3.core.Completable;

/**
 * Throttles the Remote Config fetch (DispatchingSupplier 0): the fetcher (b), the stored settings (c,
 * whose "remoteConfigNeedFetch" may turn fetching off) and the fetch running now, shared by all who
 * ask while it runs (e, guarded by this object).
 */
public final class c_2 {
    public final F2.q_2 b;
    public final Prefs c;
    public Completable e;

    public c_2(F2.q_2 b, PreferenceStore prefs) {
        this.b = b;
        this.c = new Prefs(prefs);
    }

    /** The stored settings, read by key. */
    public static final class Prefs {
        public final PreferenceStore store;

        public Prefs(PreferenceStore store) {
            this.store = store;
        }

        /** The stored text of the key, or null. */
        public String d(String key) {
            return store.get(key);
        }
    }
}
