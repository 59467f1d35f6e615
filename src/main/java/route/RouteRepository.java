package route;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * The routes planned for the orders, by route key. route(key) gives the latest route of the key
 * and each later one; a null key has no routes.
 */
public final class RouteRepository {
    private final Map<String, BehaviorSubject<Route>> routes = new HashMap<>();

    public synchronized Observable<Route> route(String key) {
        if (key == null) {
            return Observable.empty();
        }
        return routes.computeIfAbsent(key, k -> BehaviorSubject.create());
    }

    /** A route was planned: observers of its key get it. */
    public void put(Route route) {
        BehaviorSubject<Route> subject;
        synchronized (this) {
            subject = routes.computeIfAbsent(route.key, k -> BehaviorSubject.create());
        }
        subject.onNext(route);
    }
}
