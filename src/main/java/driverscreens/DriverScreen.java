package driverscreens;

import android.app.Activity;

import app.ui2.TransitionType;
import screenbase.BaseScreen;

/**
 * The screen of the driver's registration flow: besides opening pages it counts them, so the flow
 * knows how far the driver has got.
 */
public class DriverScreen extends BaseScreen {
    public int pagesOpened;

    public DriverScreen(Activity activity) {
        super(activity);
    }

    @Override
    public void openPage(Class<?> activityClass, int controllerId, TransitionType transition) {
        pagesOpened++;
        super.openPage(activityClass, controllerId, transition);
    }
}
