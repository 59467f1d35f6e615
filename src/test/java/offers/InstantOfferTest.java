package offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import app.orders2.TripFromBackend;
import backend.Json;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverPreorderOfferActivity;
import driver.offer.IncomingOfferPresenter;
import java.util.Map;
import orders.Offer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An instant offer from the backend is picked from the driver's offers (RideSelectionListener) and opens the incoming offer page (SwitchSupplier 14); Accept takes it on the backend; the answer is reported (instant_offer_answering). */
@RunWith(RobolectricTestRunner.class)
public class InstantOfferTest {
    @Test
    public void anInstantOfferOpensTheIncomingOfferPage() throws Exception {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        try (TripFromBackend driver = new TripFromBackend(app)) {
            Map<String, Object> made = instantOffer(driver);
            DriverPreorderOfferActivity page = offerPage(driver);
            IncomingOfferPresenter presenter = (IncomingOfferPresenter) page.screen;
            assertEquals(made.get("id"), ((Offer) presenter.model).getOrderId().toString());
            assertEquals("12.50 USD", ((TextView) page.findViewById(R.id.offer_price)).getText().toString());

            page.findViewById(R.id.offer_accept).performClick();
            TripFromBackend.await(() -> driver.session.connectionState == model.ConnectionState.STARTED);
            assertEquals(made.get("id"), driver.server.state.activeOrder("driver-1").get("offerId"));
            TripFromBackend.await(() -> ((firebasetracking.FirebaseTracker) analytics.AnalyticsProvider.get()).firebaseAnalytics.a.recorded
                    .contains("event=instant_offer_answering{answer=accept, via_bubble=false}"));
        }
    }

    /** On the incoming offer page the driver answers with an arrival time: the time dialog's 5 min reach the backend with the acceptance. */
    @Test
    public void anArrivalTimeAnswersTheOffer() throws Exception {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        try (TripFromBackend driver = new TripFromBackend(app)) {
            Map<String, Object> made = instantOffer(driver);
            DriverPreorderOfferActivity page = offerPage(driver);
            page.findViewById(R.id.offer_eta).performClick();
            TripFromBackend.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
            org.robolectric.shadows.ShadowAlertDialog times = org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
            assertEquals("5 min", times.getItems()[1].toString());
            times.clickOnItem(1);
            TripFromBackend.await(() -> driver.session.connectionState == model.ConnectionState.STARTED);
            Map<String, Object> order = driver.server.state.activeOrder("driver-1");
            assertEquals(made.get("id"), order.get("offerId"));
            assertEquals(300000L, ((Number) order.get("eta")).longValue());
        }
    }

    /** The time dialog's last item opens the set-time page: the minutes typed in enable Set time, which answers the offer with them. */
    @Test
    public void anArrivalTimeTypedInAnswersTheOffer() throws Exception {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        try (TripFromBackend driver = new TripFromBackend(app)) {
            instantOffer(driver);
            DriverPreorderOfferActivity page = offerPage(driver);
            page.findViewById(R.id.offer_eta).performClick();
            TripFromBackend.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
            org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
            android.app.Activity timePage = Robolectric.buildActivity(com.lanviren.taxi.driver.view.DriverTimeInputActivity.class,
                    driver.nextPage(com.lanviren.taxi.driver.view.DriverTimeInputActivity.class)).setup().get();
            android.view.View setTime = timePage.findViewById(R.id.set_time_button);
            assertTrue(!setTime.isEnabled());
            ((android.widget.EditText) timePage.findViewById(R.id.minutes_input)).setText("7");
            assertTrue(setTime.isEnabled());
            setTime.performClick();
            TripFromBackend.await(() -> driver.session.connectionState == model.ConnectionState.STARTED);
            assertEquals(420000L, ((Number) driver.server.state.activeOrder("driver-1").get("eta")).longValue());
        }
    }

    /** The shown offer is withdrawn by the dispatcher while another waits: its page closes and the waiting offer's page opens. */
    @Test
    public void aWithdrawnOfferMakesWayForTheNext() throws Exception {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        try (TripFromBackend driver = new TripFromBackend(app)) {
            Map<String, Object> first = instantOffer(driver);
            DriverPreorderOfferActivity page = offerPage(driver);
            Map<String, Object> next = instantOffer(driver);
            bothOffersCame(app);
            assertEquals(first.get("id"), shownOffer(page));

            driver.server.withdrawOffer((String) first.get("id"));
            DriverPreorderOfferActivity nextPage = offerPage(driver);
            assertEquals(next.get("id"), shownOffer(nextPage));
            assertTrue(page.isFinishing());
        }
    }

    /** An instant offer while the app is hidden brings the launcher forward once; the main page it opens shows the offer's page. */
    @Test
    public void anInstantOfferWhileHiddenOpensItsPage() throws Exception {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        try (TripFromBackend driver = new TripFromBackend(app)) {
            org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
            com.lanviren.taxi.driver.AppStart.leaveApp();
            Map<String, Object> made = instantOffer(driver);
            android.content.Intent launcher = driver.nextPage(com.lanviren.taxi.newdriver.view.DriverLauncherActivity.class);
            Thread.sleep(200);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            for (android.content.Intent next; (next = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
                assertTrue(!launcher.getComponent().equals(next.getComponent())); // started once
            }
            Robolectric.buildActivity(com.lanviren.taxi.newdriver.view.DriverLauncherActivity.class, launcher).setup();
            Robolectric.buildActivity(com.lanviren.taxi.driver.view.DriverMainActivity.class, driver.nextPage(com.lanviren.taxi.driver.view.DriverMainActivity.class)).setup();
            DriverPreorderOfferActivity page = offerPage(driver);
            assertEquals(made.get("id"), shownOffer(page));
        }
    }

    /** The first of two instant offers dismissed (answered later) makes way for the next (in EUR); its answer is reported as "reject". */
    @Test
    public void aDismissedOfferMakesWayForTheNext() throws Exception {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        try (TripFromBackend driver = new TripFromBackend(app)) {
            instantOffer(driver);
            DriverPreorderOfferActivity page = offerPage(driver);
            Map<String, Object> next = driver.server.createOffer(Json.object("latitude", 59.43, "longitude", 24.75),
                    Json.object("latitude", 59.44, "longitude", 24.76), 3140, "EUR", "economy", 60, true);
            bothOffersCame(app);
            page.findViewById(R.id.offer_dismiss).performClick();
            DriverPreorderOfferActivity nextPage = offerPage(driver);
            assertEquals(next.get("id"), shownOffer(nextPage));
            assertEquals("31.40 EUR", ((TextView) nextPage.findViewById(R.id.offer_price)).getText().toString()); // Any currency
            TripFromBackend.await(() -> ((firebasetracking.FirebaseTracker) analytics.AnalyticsProvider.get()).firebaseAnalytics.a.recorded
                    .contains("event=instant_offer_answering{answer=reject, via_bubble=false}"));
        }
    }

    /** The backend's instant offer of 12.50 USD near the driver. */
    private static Map<String, Object> instantOffer(TripFromBackend driver) throws Exception {
        return driver.server.createOffer(Json.object("latitude", 59.43, "longitude", 24.75),
                Json.object("latitude", 59.44, "longitude", 24.76), 1250, "USD", "economy", 60, true);
    }

    /** The incoming offer page the app opens next. */
    private static DriverPreorderOfferActivity offerPage(TripFromBackend driver) throws Exception {
        return Robolectric.buildActivity(DriverPreorderOfferActivity.class, driver.nextPage(DriverPreorderOfferActivity.class)).setup().get();
    }

    /** The order id of the offer the page shows. */
    private static String shownOffer(DriverPreorderOfferActivity page) {
        return ((Offer) ((IncomingOfferPresenter) page.screen).model).getOrderId().toString();
    }

    /** Waits until the driver's two offers have come. */
    private static void bothOffersCame(DriverApp app) throws Exception {
        cache.OfferCache offers = ((repository.PreordersRepository) app.component.preordersRepositoryProvider.get()).dataSource.offerCache;
        TripFromBackend.await(() -> offers.store.snapshot().size() == 2);
    }
}
