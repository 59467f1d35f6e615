package widgets;

/** The widget of a screen that shows the route (DriverAssignedPreorderActivity.routeInfo), as ActivityFieldExtractor reads it. */
public interface RouteInfo {
}
