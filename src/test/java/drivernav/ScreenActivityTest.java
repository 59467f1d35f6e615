package drivernav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import app.dispatch5.MainScreenFactory;
import app.dispatch5.NavigateToActivityConsumer;
import app.orders2.SetTimePresenter;
import app.screen.factory.ScreenContext;
import app.screen.factory.ScreenRouter;

import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverTimeInputActivity;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A3.1: a screen opened in the app's screen context is shown by the activity the navigator opens for it; its view's events reach it and its commands reach the view. */
@RunWith(RobolectricTestRunner.class)
public class ScreenActivityTest {
    @Test
    public void openedScreenIsAttachedToItsActivityAndBindsItsView() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        ScreenContext screens = app.component.getScreenContext();

        screens.openScreen(null, new MainScreenFactory(screens, 6), new NavigateToActivityConsumer(screens, 27)).start();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(DriverTimeInputActivity.class.getName(), started.getComponent().getClassName());

        DriverTimeInputActivity activity = Robolectric.buildActivity(DriverTimeInputActivity.class, started).setup().get();
        assertFalse(activity.isFinishing());
        SetTimePresenter screen = (SetTimePresenter) activity.screen;
        assertSame(ScreenRouter.find(started.getIntExtra("controller_id", 0)), screen);
        assertNotNull(screen.getView());

        // The typed minutes reach the presenter as an event; its command enables the set-time button.
        EditText minutes = activity.findViewById(R.id.minutes_input);
        minutes.setText("15");
        assertEquals(Integer.valueOf(15), screen.selectedMinutes);
        assertTrue(activity.findViewById(R.id.set_time_button).isEnabled());
    }
}
