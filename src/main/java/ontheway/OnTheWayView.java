package ontheway;

/**
 * The view of the trip in progress (DriverOnTheWayActivity): the map and route, the order's state
 * and details, and the actions of the trip. DriverOnTheWayController binds to it.
 */
public interface OnTheWayView extends views.ControllerView, views.ScreenView {
}
