package app.view;

/**
 * The view state a plain screen hands to its bind callbacks (app.ui.binding.CallbackDispatcher kind 0).
 */
public interface ViewHandle {
}
