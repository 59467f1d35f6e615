package app.tracking;

/**
 * The view of a ride that follows the recorded route (app.ui.binding.CallbackDispatcher kind 5): the
 * ride presenter's route recorder calls it back while it is bound.
 */
public interface TrackingState {
}
