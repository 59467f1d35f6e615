package driver.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import app.callbacks2.OfferRepository;
import app.dispatch4.StateHolder;
import app.protocol.OfferSnapshot;
import app.session.AppState;
import app.session.SessionComponent;
import app.session.SessionContext;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;
import model.Money;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/** A5.15: an instant offer arriving while the app is hidden brings the launcher activity forward. */
@RunWith(RobolectricTestRunner.class)
public class LauncherNavigatorTest {
    @Test
    public void instantOfferInBackgroundStartsTheLauncher() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        ShadowApplication shadow = Shadows.shadowOf(app);
        StateHolder offers = new StateHolder(null);
        AppState appState = new AppState();
        LauncherNavigator navigator = new LauncherNavigator(app);
        navigator.onAttach(new SessionContext(new SessionComponent(() -> new OfferRepository(offers), null), null, null, appState));

        offers.observers.put(Money.parse("1"), new OfferSnapshot(Money.parse("1"), 0L, null, false, false, null, null));
        assertNull(shadow.getNextStartedActivity());
        appState.foreground = true;
        offers.observers.put(Money.parse("2"), new OfferSnapshot(Money.parse("2"), 0L, null, true, false, null, null));
        assertNull(shadow.getNextStartedActivity());

        appState.foreground = false;
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true); // Android 10+: the app may come forward from the background
        offers.observers.put(Money.parse("3"), new OfferSnapshot(Money.parse("3"), 0L, null, true, false, null, null));
        Intent started = shadow.getNextStartedActivity();
        assertEquals(DriverLauncherActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        navigator.onDetach(null);
        offers.observers.put(Money.parse("4"), new OfferSnapshot(Money.parse("4"), 0L, null, true, false, null, null));
        assertNull(shadow.getNextStartedActivity());
    }
}
