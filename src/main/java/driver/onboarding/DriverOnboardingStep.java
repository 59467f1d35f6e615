package driver.onboarding;

import app.screens.ScreenBuilder;

/**
 * A step of the driver's registration that opens one of its pages (the company page, ObjectFactory
 * 15; the demo page, ObjectFactory 16) for its controller.
 */
public class DriverOnboardingStep implements ScreenBuilder {

    public final DriverRegistrationController controller;

    public DriverOnboardingStep(DriverRegistrationController controller) {
        this.controller = controller;
    }
}
