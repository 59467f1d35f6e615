package app.steps;

import app.screens.ScreenBuilder;

import driver.onboarding.DriverRegistrationController;

/**
 * The registration step that opens the route page (ObjectFactory 18); the page's controller is
 * kept as routeController.
 */
public final class RouteTask implements ScreenBuilder {

    public final DriverRegistrationController controller;
    public final RouteTaskOptions routeTaskOptions;
    public RouteController routeController;

    public RouteTask(DriverRegistrationController controller, RouteTaskOptions routeTaskOptions) {
        this.controller = controller;
        this.routeTaskOptions = routeTaskOptions;
    }
}
