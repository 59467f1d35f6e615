package app.widgets;

import app.view.ViewSlot;

/**
 * The parts of the location screen a presenter sets: the screen's name (kept as the view's
 * description), its title, and the primary and secondary buttons.
 */
public final class LocationBinding {
    public final ViewSlot screenName;
    public final ViewSlot title;
    public final ViewSlot primaryButton;
    public final ViewSlot secondaryButton;

    public LocationBinding(ViewSlot screenName, ViewSlot title, ViewSlot primaryButton, ViewSlot secondaryButton) {
        this.screenName = screenName;
        this.title = title;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
