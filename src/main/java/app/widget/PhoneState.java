package app.widget;

/** A text widget showing a value (widget.TextWidget). */
public interface PhoneState {
}
