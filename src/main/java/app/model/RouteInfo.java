package app.model;

/**
 * The route a registration step opens its route page for (app.steps.RouteTaskOptions, handed to
 * app.steps.RouteController by ObjectFactory 18).
 */
public final class RouteInfo {
}
