package driver.onboarding;

import app.payment.FieldSelector;
import app.ui.binding.BoundView;
import app.ui.screen.ViewHost;

import core.AppContext;

import widget.ButtonWidget;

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

    /** Its page, DriverRegistrationCompletedActivity: Continue (FieldSelector 9) finishes it. */
    @Override
    public BoundView createView(ViewHost host) {
        ((ButtonWidget) new FieldSelector(9).apply(host.activity)).setOnAction(view -> finish());
        return new screen.CommandView(); // nothing to show: its one button acts by itself
    }

    /** Closes this page and leaves the registration (DriverOnboardingStep.StepNavigator). */
    public void finish() {
        close();
        step.getNavigator().navigate();
    }
}
