package app.widget;

/** A text widget showing a status (widget.TextWidget). */
public interface StatusWidget {
}
