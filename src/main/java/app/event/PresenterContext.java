package app.event;

import icons.IconProvider;

import services.AppServices;

import view.ViewContainer;

/**
 * The container a model-dialect presenter is built in: its view, the app services and the icons.
 */
public class PresenterContext extends ViewContainer {

    public PresenterContext(Object view, AppServices services, IconProvider icons) {
        super(view, services, icons);
    }
}
