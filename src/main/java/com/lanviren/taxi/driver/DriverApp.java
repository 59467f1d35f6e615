package com.lanviren.taxi.driver;

import android.app.Application;

import app.di2.AppComponent;
import app.modules.AppModule;
import app.modules.ConfigModule;
import app.session.Session;

import core.AppContext;

import drivernav.DriverNavigator;

import settings.SettingsStore;

/**
 * The Application the manifest names: the process-wide context that the app's parts are built
 * from (app.driver.context.DriverAppHolder, driver.bubble, app.launcher.LaunchHandler).
 */
public class DriverApp extends Application {
    private static DriverApp instance;
    /** Opens the app's screens; follows the activities from onCreate on (see DriverNavigator). */
    public final DriverNavigator navigator = new DriverNavigator();
    /** The app context the screens share; it holds the graph (holder.component). */
    public AppContext appContext;
    /** The app's dependency graph, built in onCreate from the app's run (Session). */
    public AppComponent component;

    public static DriverApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(navigator);
        appContext = new AppContext(this);
        component = new AppComponent(new ConfigModule(), new AppModule(), new Session(appContext, navigator));
        appContext.holder.component = component;
        SettingsStore.of(appContext).component = component;
    }
}
