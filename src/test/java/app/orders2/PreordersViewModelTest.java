package app.orders2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import core.AppContext;
import events.PreordersEvent;
import events.SettingsAction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A6.1: the pre-orders screen's offline toggle is saved as the driver's preordersWhenOffline preference. */
@RunWith(RobolectricTestRunner.class)
public class PreordersViewModelTest {
    @Test
    public void offlineToggleIsSaved() {
        PreordersViewModel screen = new PreordersViewModel(new AppContext(RuntimeEnvironment.getApplication()));
        SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("driver_settings", Context.MODE_PRIVATE);

        screen.onEvent(new PreordersEvent(SettingsAction.ENABLE_PREORDERS_WHEN_OFFLINE, true));
        assertTrue(stored.getBoolean("preorders_when_offline", false));
        assertTrue(((model.DriverPreferences) screen.settings().preferences).preordersWhenOffline);

        screen.onEvent(new PreordersEvent(SettingsAction.ENABLE_PREORDERS_WHEN_OFFLINE, false));
        assertFalse(stored.getBoolean("preorders_when_offline", true));
    }
}
