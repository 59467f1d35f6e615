package widgets;

/** The widget of a screen that shows the trip (AuthActivity.tripState), as ActivityFieldExtractor reads it. */
public interface TripState {
}
