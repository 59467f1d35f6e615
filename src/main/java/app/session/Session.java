package app.session;

import app.settings.Settings;

import core.AppContext;

import drivernav.DriverNavigator;

/**
 * The app's run, the root instance the dependency graph is built from (app.di2.AppComponent's
 * first constructor, made by DriverApp.onCreate): the app context and the app's navigator, which is
 * both the screens' host and the navigator they open activities with.
 */
public final class Session extends Settings {
    public final DriverNavigator navigator;

    public Session(AppContext appContext, DriverNavigator navigator) {
        super(appContext, navigator);
        this.navigator = navigator;
    }
}
