package app.states;

/**
 * The widget of the recipient search screen that takes the recipient's phone. StateSelector picks it from the
 * activity's lazily made widgets; a screen's binding uses it as its widget.
 */
public interface PhoneState {
}
