package driverscreens;

import navigation.ActivityNavigator;
import screenbase.BaseScreen;

/**
 * The screen of the driver's registration flow: besides opening pages it counts them, so the flow
 * knows how far the driver has got.
 */
public class DriverScreen extends BaseScreen {
    public int pagesOpened;

    public DriverScreen(ActivityNavigator navigator) {
        super(navigator);
    }

    @Override
    public void openPage(Class<?> activityClass, int controllerId, app.ui2.TransitionType transition) {
        pagesOpened++;
        super.openPage(activityClass, controllerId, transition);
    }
}
