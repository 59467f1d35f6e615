package routing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.Location;
import app.protocol.RouteResponse;

/** A route found by the server, as the app uses it: its points in order (none when the server sent none). */
public final class Route {
    public final List<Location> points;

    public Route(RouteResponse apiRoute) {
        this.points = apiRoute.points != null ? Collections.unmodifiableList(new ArrayList<>(apiRoute.points)) : Collections.emptyList();
    }
}
