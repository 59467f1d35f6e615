package home;

import widget.ActionButton;
import widget.IconButton;
import widget.Label;

/** The widgets of the home presenter's view: back button, title, subtitle and the action button. */
public class HomeScreen {
    public final IconButton backButton;
    public final Label title;
    public final Label subtitle;
    public final ActionButton actionButton;

    public HomeScreen(IconButton backButton, Label title, Label subtitle, ActionButton actionButton) {
        this.backButton = backButton;
        this.title = title;
        this.subtitle = subtitle;
        this.actionButton = actionButton;
    }
}
