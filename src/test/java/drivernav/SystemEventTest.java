package drivernav;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import app.di2.AppComponent;
import app.orders2.BaseScreen;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.view.DriverTimeInputActivity;
import core.AppContext;
import events.SystemEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A device change (location providers) reaches the screen on screen (BaseScreen.onSystemEvent), as LocationAwareScreen refreshes on it. */
@RunWith(RobolectricTestRunner.class)
public class SystemEventTest {
    @Test
    public void providerChangeReachesTheScreenOnScreen() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        List<SystemEvent> heard = new ArrayList<>();
        BaseScreen screen = new BaseScreen(new AppContext(app)) {
            @Override
            public void inject(AppComponent component) {
            }

            @Override
            public void onSystemEvent(SystemEvent event) {
                heard.add(event);
            }
        };
        DriverTimeInputActivity page = Robolectric.buildActivity(DriverTimeInputActivity.class).get();
        page.screen = screen;
        app.navigator.activeScreens.push(page);

        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(SystemEvent.LOCATION_PROVIDERS), heard);
    }
}
