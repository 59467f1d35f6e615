package app.states;

/**
 * The widget of the notifications screen that takes a password. StateSelector picks it from the
 * activity's lazily made widgets; a screen's binding uses it as its widget.
 */
public interface PasswordState {
}
