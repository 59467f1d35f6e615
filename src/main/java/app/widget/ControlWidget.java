package app.widget;

/** A button-like widget of a screen (widget.ButtonWidget). */
public interface ControlWidget {
}
