package app.viewcontracts;

/**
 * Marks a view class as one of the app's screen layouts.
 */
public interface LayoutContract {
}
