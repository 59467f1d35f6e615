/*
 * Each test opens a TripFromBackend, an online driver session bound to a backend server, inside
 * try-with-resources so it is closed when the test ends. The test has the backend make an offer,
 * builds the offer activity from the intent the app started for it, taps one of the page's answers
 * and then awaits the result. Results are checked in three places: the backend's state for
 * "driver-1", the offer's model on the page's presenter, and the sound manager. Because the app
 * answers asynchronously, every check after a tap goes through TripFromBackend.await instead of
 * being asserted at once.
 */
package offers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import app.orders2.TripFromBackend;
import app.platform.SoundManager;
import app.wiring.SessionEvent;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;
import com.lanviren.taxi.driver.view.DriverPreorderOfferActivity;
import app.orders2.DriverOnTheWayController;
import java.util.Map;
import model.ConnectionState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** An offer the backend sends to the online driver opens its page over the main page (DriverEventHandler 0); Accept takes it on the backend and the order's trip page opens. */
@RunWith(RobolectricTestRunner.class)
public class OfferPageTest {
    @Test
    public void anOfferOpensItsPageAndAcceptTakesIt() throws Exception {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        try (TripFromBackend driver = new TripFromBackend(app)) {
            // Drains every intent already queued on the application. Without this, the next
            // started activity could be one opened while the session was being set up, not the
            // offer's page.
            while (shadowOf(app).getNextStartedActivity() != null) { }
            Map<String, Object> made = driver.offer(1250);
            // Peeks so the intent stays queued; the getNextStartedActivity call on the next line
            // then takes it exactly once.
            TripFromBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(DriverPreorderOfferActivity.class.getName(), opened.getComponent().getClassName());
            DriverPreorderOfferActivity page = Robolectric.buildActivity(DriverPreorderOfferActivity.class, opened).setup().get();
            // The offer was made with 1250, and the page shows it with two decimals as 12.50.
            assertEquals("12.50 USD", ((TextView) page.findViewById(R.id.offer_price)).getText().toString());

            page.findViewById(R.id.offer_accept).performClick();
            // The accept is known to be done only when the session reaches STARTED. From then on,
            // the backend's active order for "driver-1" carries the id of the offer that was just
            // made.
            TripFromBackend.await(() -> driver.session.connectionState == ConnectionState.STARTED);
            assertEquals(made.get("id"), driver.server.state.activeOrder("driver-1").get("offerId"));
            // The order's state opens the trip page with the order's controller (AppStateRouter, ObjectFactory 25, ActionConsumer 8).
            TripFromBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
            // Because the queue was drained earlier and the offer's intent was already taken, the
            // next started activity here is the one the accepted order opened.
            Intent trip = shadowOf(app).getNextStartedActivity();
            assertEquals(DriverOnTheWayActivity.class.getName(), trip.getComponent().getClassName());
            DriverOnTheWayActivity tripPage = Robolectric.buildActivity(DriverOnTheWayActivity.class, trip).setup().get();
            // The trip page's controller must hold the same order that the session took as active.
            assertEquals(driver.session.activeOrderId, ((DriverOnTheWayController) tripPage.controller()).order.info().id);
        }
    }

    /** "See later" on a pre-order's page (CompactOfferPresenter) puts the offer aside and closes the page; the offer stays open on the backend, not declined. */
    @Test
    public void seeLaterPutsThePreorderAside() throws Exception {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        try (TripFromBackend online = new TripFromBackend(app)) {
            Map<String, Object> made = online.offer(1250);
            // On this page the presenter is a CompactOfferPresenter. Its offer model is read after
            // the page finishes.
            DriverPreorderOfferActivity page = Robolectric.buildActivity(DriverPreorderOfferActivity.class, online.nextPage(DriverPreorderOfferActivity.class)).setup().get();
            page.findViewById(R.id.offer_see_later).performClick();
            TripFromBackend.await(page::isFinishing);
            driver.offer.CompactOfferPresenter offer = (driver.offer.CompactOfferPresenter) page.screen;
            assertEquals(true, ((orders.Offer) offer.offer).deferred);
            // Exactly one offer is still open for "driver-1", and it is the same one. See later
            // therefore sent no decline to the backend.
            assertEquals(1, online.server.state.openOffers("driver-1").size());
            assertEquals(made.get("id"), online.server.state.openOffers("driver-1").get(0).get("id"));
        }
    }

    /** The offer's page plays its alert while it shows; Dismiss closes the page and stops the alert. */
    @Test
    public void dismissClosesTheOfferAndStopsItsAlert() throws Exception {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        try (TripFromBackend driver = new TripFromBackend(app)) {
            driver.offer(900);
            DriverPreorderOfferActivity page = Robolectric.buildActivity(DriverPreorderOfferActivity.class, driver.nextPage(DriverPreorderOfferActivity.class)).setup().get();
            // While the page is shown, the sound manager's current sound is PRE_BOOKING.
            assertEquals(SessionEvent.PRE_BOOKING, SoundManager.instance.currentSoundType);

            page.findViewById(R.id.offer_dismiss).performClick();
            // Both the sound stop and the page closing are awaited, because neither happens
            // synchronously with the click.
            TripFromBackend.await(() -> SoundManager.instance.currentSoundType == null);
            TripFromBackend.await(page::isFinishing);
        }
    }

    /** Another driver took the offer first: the backend refuses the driver's Accept, the page says so and its answers work again. */
    @Test
    public void anAcceptTheBackendRefusesIsTold() throws Exception {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        try (TripFromBackend driver = new TripFromBackend(app)) {
            Map<String, Object> made = driver.offer(1250);
            DriverPreorderOfferActivity page = Robolectric.buildActivity(DriverPreorderOfferActivity.class, driver.nextPage(DriverPreorderOfferActivity.class)).setup().get();
            // "driver-2" accepts the same offer on the backend first, so the Accept from
            // "driver-1" that follows is refused.
            driver.server.state.answerOffer("driver-2", (String) made.get("id"), true);
            page.findViewById(R.id.offer_accept).performClick();
            // Checking for a non-null dialog alone is not enough; its message must also be
            // offer_accept_failed, which ties the dialog to this refusal.
            TripFromBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && app.getString(R.string.offer_accept_failed).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
            TripFromBackend.await(() -> page.findViewById(R.id.offer_accept).isEnabled());
            // The refused accept leaves "driver-1" without any active order on the backend.
            assertEquals(null, driver.server.state.activeOrder("driver-1"));
        }
    }
}
