package app.callbacks;

import static org.junit.Assert.assertEquals;

import analytics.AnalyticsProvider;
import android.app.Activity;
import app.network.EndpointRegistry;
import backend.BackendServer;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.R;
import firebasetracking.FirebaseTracker;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A4.32: the side menu's update item, on the main page the start opens, logs the Update_Click analytics event. */
@RunWith(RobolectricTestRunner.class)
public class DispatchListenerTest {
    @Test
    public void updateItemLogsItsClick() throws Exception {
        try (BackendServer server = AppStart.backend()) {
            Activity page = AppStart.knownDriver();
            List<String> recorded = ((FirebaseTracker) AnalyticsProvider.get()).firebaseAnalytics.a.recorded;
            int before = recorded.size();

            page.findViewById(R.id.main_drawer_update).performClick();

            assertEquals(List.of("event=Update_Click{}"), new ArrayList<>(recorded.subList(before, recorded.size())));
        } finally {
            System.clearProperty(EndpointRegistry.SETTING);
        }
    }
}
