package driver.onboarding;

import core.AppContext;

/**
 * The page shown when the driver's registration succeeded (app.factory3.DeferredProvider kind 9):
 * finishing it leaves the registration step it was opened for.
 */
public class RegistrationSuccessController extends screen.Screen {
    public final DriverOnboardingStep step;

    public RegistrationSuccessController(DriverOnboardingStep step, AppContext appContext) {
        super(appContext);
        this.step = step;
    }

    /** Closes this page and leaves the registration (DriverOnboardingStep.StepNavigator). */
    public void finish() {
        close();
        step.getNavigator().navigate();
    }
}
