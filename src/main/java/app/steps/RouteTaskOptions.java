package app.steps;

import app.model.RouteInfo;

/** What a route step was started with: the route its page shows. */
public final class RouteTaskOptions {

    public final RouteInfo routeInfo;

    public RouteTaskOptions(RouteInfo routeInfo) {
        this.routeInfo = routeInfo;
    }
}
