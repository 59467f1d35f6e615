package app.steps;

import app.screens.ScreenBuilder;

import driver.onboarding.DriverRegistrationController;

/**
 * Holds the registration's summary page while the registration is in progress: ObjectFactory 14
 * builds it and keeps it as splashProgressListener; ObjectFactory 21 opens the order history from
 * the same controller.
 */
public final class ProgressHolder implements ScreenBuilder {

    public final DriverRegistrationController controller;
    /** The summary page last built for the controller, or null. */
    public SummaryTask splashProgressListener;

    public ProgressHolder(DriverRegistrationController controller) {
        this.controller = controller;
    }
}
