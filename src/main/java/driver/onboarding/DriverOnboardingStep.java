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
        this.host = new StepHost(controller.appContext);
    }

    /** Where the step's pages are shown and how they move in (app.factory3.DeferredProvider, app.dispatch4.TaskRunner2). */
    public final StepHost host;

    /** The host of a step: the app context its pages are made with, and the direction they move. */
    public static final class StepHost {
        public final core.AppContext activity;
        public app.ui2.TransitionType layoutDirection = app.ui2.TransitionType.RIGHT_TO_LEFT;

        public StepHost(core.AppContext activity) {
            this.activity = activity;
        }
    }

    /** Leaves the step: navigate() closes the registration screen, moving out in host.layoutDirection. */
    public final class StepNavigator {
        public void navigate() {
            logCall("navigate", host.layoutDirection);
            controller.closeTransition = host.layoutDirection;
            controller.close();
        }
    }

    /** The step's options as they are now: enabled when the driver may leave the registration (AccountSettings.canExit). */
    public StepOptions options() {
        return new StepOptions(controller.accountSettings.canExit);
    }

    /** The options a step's dialogs are made with (app.factory3.DeferredProvider kind 8: dismissible when enabled). */
    public static final class StepOptions {
        public final boolean enabled;

        public StepOptions(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public StepNavigator getNavigator() {
        return new StepNavigator();
    }

    /** Logs the page call at TRACE on the controller's logger, as "View.method(args)". */
    public void logCall(String method, Object... args) {
        controller.logger.log(logging.LogLevel.TRACE, null, core.CallLogger.format("View", method, args));
    }

    /** The navigator of the registration flow, which opens its pages. */
    public host.NavigatorHost navigator() {
        return controller.getEnvironment().navigator;
    }
}
