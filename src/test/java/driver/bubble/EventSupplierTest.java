package driver.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.dispatch3.DriverSessionPresenter;
import app.dispatch5.MainScreenFactory;
import app.orders2.DriverProfilePresenter;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;
import core.BaseEvent;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A5.20: the logout sheet's "leave" button event (kind 2) signs the driver out of the profile screen and restarts the app. */
@RunWith(RobolectricTestRunner.class)
public class EventSupplierTest {
    @Test
    public void leaveButtonEventLogsTheDriverOut() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        new DriverSessionPresenter(Schedulers.trampoline()).tariffOptions = app.component;
        DriverProfilePresenter profile = (DriverProfilePresenter) new MainScreenFactory(app.component.getScreenContext(), 12).get();
        profile.initialize();
        profile.appState().setUserProfile("driver-1");
        assertFalse(profile.getFinished());

        profile.onEvent((BaseEvent) new EventSupplier(2).get());
        assertTrue(profile.getFinished());
        assertNull(profile.appState().userProfile);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(DriverLauncherActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
