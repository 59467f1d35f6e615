package driver.onboarding;

import app.logging.Logger;
import app.screens.Screen;

import core.AppContext;

/**
 * The driver's registration flow: it opens the flow's pages (company, demo, progress, route,
 * summary: ObjectFactory 14–22) and keeps what they share: the account settings, the active
 * subscription (ObjectFactory 19) and whether the driver is blocked (a blocked driver's main page
 * opens with the system's default transition).
 */
public class DriverRegistrationController extends Screen {

    public final Logger logger = Logger.forClass(DriverRegistrationController.class);
    public final AccountSettings accountSettings = new AccountSettings();
    /** Null while the driver has no subscription. */
    public Object activeSubscription;
    public boolean isBlocked;

    public DriverRegistrationController(AppContext appContext) {
        super(appContext);
    }
}
