package route;

import java.util.ArrayList;
import java.util.List;

/**
 * A route estimation: the route's items (the points and legs the lists show) and, when the estimator
 * gave them, the trip's duration and distance.
 */
public final class RouteResult {
    public final ArrayList items;
    public final Long duration;
    public final Long distance;

    public RouteResult(List items, Long duration, Long distance) {
        this.items = items != null ? new ArrayList(items) : new ArrayList();
        this.duration = duration;
        this.distance = distance;
    }

    public ArrayList getItems() {
        return items;
    }
}
