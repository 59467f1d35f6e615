package infoview;

import widget.ActionButton;
import widget.IconButton;
import widget.Label;

/** The widgets of an info view: back button, title, subtitle and the action button. */
public class InfoView {
    public final IconButton backButton;
    public final Label title;
    public final Label subtitle;
    public final ActionButton actionButton;

    public InfoView(IconButton backButton, Label title, Label subtitle, ActionButton actionButton) {
        this.backButton = backButton;
        this.title = title;
        this.subtitle = subtitle;
        this.actionButton = actionButton;
    }
}
