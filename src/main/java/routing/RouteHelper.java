package routing;

import messages.RouteInfo;

/** The route the active order follows. */
public final class RouteHelper {
    public RouteInfo route;
}
