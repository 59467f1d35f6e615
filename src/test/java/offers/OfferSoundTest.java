package offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.orders2.TripFromBackend;
import app.platform.SoundManager;
import app.wiring.SessionEvent;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverPreorderOfferActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A5.19: an offer the backend sends to the online driver plays its alert while its page shows; answering it stops the alert. */
@RunWith(RobolectricTestRunner.class)
public class OfferSoundTest {
    @Test
    public void anOfferPlaysItsAlertUntilAnswered() throws Exception {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        try (TripFromBackend driver = new TripFromBackend(app)) {
            while (shadowOf(app).getNextStartedActivity() != null) { }
            driver.offer(900);
            TripFromBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent opened = shadowOf(app).getNextStartedActivity();
            DriverPreorderOfferActivity page = Robolectric.buildActivity(DriverPreorderOfferActivity.class, opened).setup().get();
            assertEquals(SessionEvent.PRE_BOOKING, SoundManager.instance.currentSoundType);

            page.findViewById(R.id.offer_dismiss).performClick();
            TripFromBackend.await(() -> SoundManager.instance.currentSoundType == null);
            assertNull(SoundManager.instance.currentSoundType);
        }
    }
}
