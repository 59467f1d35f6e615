package app.steps;

import app.screens.Screen;

import driver.onboarding.DriverRegistrationController;

/**
 * The summary page of the registration (ObjectFactory 14); its presenter comes from
 * binding.lifecycle.dataProvider (ObjectFactory 13).
 */
public final class SummaryTask extends Screen {

    public final DriverRegistrationController controller;

    public SummaryTask(DriverRegistrationController controller) {
        super(controller.appContext);
        this.controller = controller;
    }
}
