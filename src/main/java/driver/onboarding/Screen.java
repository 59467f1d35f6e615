package driver.onboarding;

import core.AppContext;

/**
 * The registration flow as its profile step sees it (app.screen.factory.ProfileScreenSupplier):
 * the controller hosting the flow, whose model lists the profiles to pick from, and the app
 * context the profile selection screen is built with.
 */
public final class Screen {
    public final DriverRegistrationController host;
    public final AppContext context;

    public Screen(DriverRegistrationController host) {
        this.host = host;
        this.context = host.appContext;
    }
}
