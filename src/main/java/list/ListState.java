package list;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import route.RouteResult;

/**
 * The route lists of an offer in one currency: the estimated route's items and the offer's stops,
 * each as a stream. results() gives one RouteResult for each pair of latest values.
 */
public final class ListState {
    public final String currency;
    public final Observable<List> items;
    public final Observable<List> stops;

    public ListState(String currency, Observable items, Observable stops) {
        this.currency = currency;
        this.items = items;
        this.stops = stops;
    }

    /**
     * The route's items with the offer's stops that the items do not already hold appended. The
     * duration and distance are the sums of the items' own (RouteResult) estimates, when every
     * item has them; else null.
     */
    public Observable<RouteResult> results() {
        return Observable.combineLatest(items, stops,
                (routeItems, offerStops) -> {
                    java.util.ArrayList all = new java.util.ArrayList(routeItems);
                    for (Object stop : offerStops) {
                        if (!all.contains(stop)) {
                            all.add(stop);
                        }
                    }
                    Long duration = 0L;
                    Long distance = 0L;
                    for (Object item : routeItems) {
                        RouteResult leg = item instanceof RouteResult ? (RouteResult) item : null;
                        duration = leg != null && duration != null && leg.duration != null ? duration + leg.duration : null;
                        distance = leg != null && distance != null && leg.distance != null ? distance + leg.distance : null;
                    }
                    if (routeItems.isEmpty()) {
                        duration = null;
                        distance = null;
                    }
                    return new RouteResult(all, duration, distance);
                });
    }
}
