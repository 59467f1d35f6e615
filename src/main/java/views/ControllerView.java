package views;

/** A view that a controller binds to while it is shown (an activity of a controller's page). */
public interface ControllerView {
}
