package core;

import binding.ViewBinding;

/**
 * A screen's presenter with a loading indicator: the indicator is shown while the screen waits and
 * hidden once the navigation it waited for is done (RoutedConsumer kind 19).
 */
public class ScreenPresenter {
    public final ViewBinding loading;

    public ScreenPresenter(ViewBinding loading) {
        this.loading = loading;
    }
}
