package com.lanviren.taxi.driver;

import android.app.Application;

import drivernav.DriverNavigator;

/**
 * The Application the manifest names: the process-wide context that the app's parts are built
 * from (app.driver.context.DriverAppHolder, driver.bubble, app.launcher.LaunchHandler).
 */
public class DriverApp extends Application {
    private static DriverApp instance;
    /** Opens the app's screens; follows the activities from onCreate on (see DriverNavigator). */
    public final DriverNavigator navigator = new DriverNavigator();

    public static DriverApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(navigator);
    }
}
