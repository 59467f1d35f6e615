package app.states;

/**
 * The widget of a screen that shows a verification step. StateSelector picks it from the
 * activity's lazily made widgets; a screen's binding uses it as its widget.
 */
public interface VerificationState {
}
