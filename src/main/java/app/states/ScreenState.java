package app.states;

/**
 * A part of a screen (its content, progress or message) that is shown or hidden as a whole. StateSelector picks it from the
 * activity's lazily made widgets; a screen's binding uses it as its widget.
 */
public interface ScreenState {
}
