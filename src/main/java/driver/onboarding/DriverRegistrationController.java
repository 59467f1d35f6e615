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
    /** The profiles the driver can register under (the profile step's selection). */
    public final RegistrationModel model = new RegistrationModel();

    public DriverRegistrationController(AppContext appContext) {
        super(appContext);
    }

    private app.screen.ScreenComponents environment;

    /**
     * What the flow's pages are opened with: the app's navigator and the stored values (the
     * registration's flags, such as DEMO_MODE_STEP_WAS_SHOWN); made on first use.
     */
    public app.screen.ScreenComponents getEnvironment() {
        if (environment == null) {
            environment = new app.screen.ScreenComponents(com.lanviren.taxi.driver.DriverApp.getInstance().navigator,
                    new storage.KeyValueStore(appContext.context.getSharedPreferences("driver_registration", 0)));
        }
        return environment;
    }
}
