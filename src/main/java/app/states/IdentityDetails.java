package app.states;

/**
 * The widget of the identity code screen that shows the identity details. StateSelector picks it from the
 * activity's lazily made widgets; a screen's binding uses it as its widget.
 */
public interface IdentityDetails {
}
