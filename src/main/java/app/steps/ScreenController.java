package app.steps;

import app.dispatch.EmptyDispatcher;
import app.screens.DetailsScreen;
import app.screens.ScreenBuilder;

import driver.onboarding.DriverRegistrationController;

/**
 * The registration step that opens a details page (ObjectFactory 22) with its dispatcher and keeps
 * the page as detailsScreen.
 */
public final class ScreenController implements ScreenBuilder {

    public final DriverRegistrationController controller;
    public final EmptyDispatcher emptyDispatcher;
    public DetailsScreen detailsScreen;

    public ScreenController(DriverRegistrationController controller, EmptyDispatcher emptyDispatcher) {
        this.controller = controller;
        this.emptyDispatcher = emptyDispatcher;
    }
}
