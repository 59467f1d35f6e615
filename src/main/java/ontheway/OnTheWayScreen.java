package ontheway;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The trip page's screen as its router holds it. trackingView carries what the route tracker
 * shows: the time (ms) until the route is refreshed again.
 */
public final class OnTheWayScreen {
    public final BehaviorSubject<Long> trackingView = BehaviorSubject.create();
}
