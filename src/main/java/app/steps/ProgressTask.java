package app.steps;

import app.screens.LoadingScreen;
import app.screens.ScreenBuilder;

import driver.onboarding.DriverRegistrationController;

/**
 * The registration step that shows the progress page (ObjectFactory 17) and keeps it as screenRef
 * to reach it later.
 */
public final class ProgressTask implements ScreenBuilder {

    public final DriverRegistrationController controller;
    public LoadingScreen screenRef;

    public ProgressTask(DriverRegistrationController controller) {
        this.controller = controller;
    }

    /** Closes the progress page, if one is shown. */
    public void finish() {
        LoadingScreen screen = this.screenRef;
        if (screen != null) {
            screenRef = null;
            screen.close();
        }
    }
}
