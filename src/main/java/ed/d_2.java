package ed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import wa.a_2;

/** The session in use: m() sets it and tells the listeners of sessions. */
public final class d_2 {
    private final BehaviorSubject<a_2.Session> sessions = BehaviorSubject.create();

    public void m(a_2.Session session) {
        sessions.onNext(session);
    }

    /** The sessions set, the current one first. */
    public Observable<a_2.Session> sessions() {
        return sessions;
    }
}
