package presentation;

/**
 * The view contract a screen's host activity implements: the bindings' selectors take the host
 * view as this type and cast it to the activity that holds the screen's widgets.
 */
public interface BindingView {
}
