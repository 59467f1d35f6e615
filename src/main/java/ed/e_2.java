package ed;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import wa.a_2;

/**
 * Resolves the driver's session: the stored one (f) when it has an id, else (b()) a new one from the
 * backend (source), which is stored and set in use (d).
 */
public final class e_2 {
    public final a_2 f;
    public final d_2 d;
    /** Asks the backend for a new session. */
    public final Single<a_2.Session> source;

    public e_2(a_2 f, d_2 d, Single<a_2.Session> source) {
        this.f = f;
        this.d = d;
        this.source = source;
    }

    /** A new session from the backend, stored and set in use. */
    public Completable b() {
        return source.flatMapCompletable(session -> Completable.fromAction(() -> {
            f.e = session;
            d.m(session);
        }));
    }
}
