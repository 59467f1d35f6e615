package app.toolbar;

import app.view.ViewSlot;

/**
 * The toolbar of a list screen as its presenter sets it: the title, the navigation icon and its
 * click, and the primary and secondary buttons.
 */
public final class ToolbarBinding {
    public final ViewSlot title;
    public final ViewSlot navigationIcon;
    public final ViewSlot navigationClick;
    public final ViewSlot primaryButton;
    public final ViewSlot secondaryButton;

    public ToolbarBinding(ViewSlot title, ViewSlot navigationIcon, ViewSlot navigationClick, ViewSlot primaryButton, ViewSlot secondaryButton) {
        this.title = title;
        this.navigationIcon = navigationIcon;
        this.navigationClick = navigationClick;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
