package drivernav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.ui2.TransitionType;

import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.view.SelectItemActivity;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PendingNavigationTest {
    @Test
    public void navigationQueuedWithoutScreenStartsWhenAScreenBecomesActive() {
        DriverNavigator navigator = DriverApp.getInstance().navigator;
        // No activity yet: the navigation is queued.
        navigator.navigateTo(SelectItemActivity.class, 7, TransitionType.RIGHT_TO_LEFT);
        assertEquals(1, navigator.pendingNavigations.size());

        DriverLauncherActivity screen = Robolectric.buildActivity(DriverLauncherActivity.class).setup().get();

        shadowOf(screen).getNextStartedActivity(); // the launcher's own next page, started last
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SelectItemActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("controller_id", -1));
        assertTrue(navigator.pendingNavigations.isEmpty());
        assertEquals(screen, navigator.activity);
    }
}
