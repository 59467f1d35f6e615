package view;

import icons.IconProvider;

import services.AppServices;

/**
 * Where a presenter's view lives: the view object (its widgets), the app services and the icons
 * the presenter fills it with.
 */
public class ViewContainer {
    public final Object view;
    public final AppServices services;
    public final IconProvider icons;

    public ViewContainer(Object view, AppServices services, IconProvider icons) {
        this.view = view;
        this.services = services;
        this.icons = icons;
    }
}
