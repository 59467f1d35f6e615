package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.dispatch3.DriverSessionPresenter;
import app.network.EndpointRegistry;
import app.orders2.DriverProfilePresenter;
import app.orders2.LoginController;
import app.views.ToolbarScreenView;
import backend.BackendServer;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.android.presentation.view.ListPageActivity;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main page from the app's start: its map page's controller and view, going online through the
 * session to the backend, the side menu's items, the location page.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverMainActivityTest {
    private BackendServer server;
    private final DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
    /** How far the stand-in's clock is ahead of this machine's. */
    private final java.util.concurrent.atomic.AtomicLong later = new java.util.concurrent.atomic.AtomicLong();

    @Before public void startBackend() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        server = AppStart.backend(() -> System.currentTimeMillis() + later.get());
    }

    @After public void stopBackend() {
        server.close();
        System.clearProperty(EndpointRegistry.SETTING);
    }

    /** The app connects and signs in as driver-1, and the launcher moves on to the main page. */
    private DriverMainActivity mainPage() throws Exception {
        DriverMainActivity page = (DriverMainActivity) AppStart.knownDriver();
        DriverSessionPresenter session = (DriverSessionPresenter) app.session.presenter;
        await(() -> Boolean.TRUE.equals(session.sessionReady.blockingFirst()));
        return page;
    }

    @Test
    public void goingOnlineReachesTheBackendAndThePageFollows() throws Exception {
        DriverMainActivity page = mainPage();
        assertTrue(page.screen instanceof LoginController);
        TextView status = page.findViewById(R.id.main_status_text);
        assertEquals("Offline", status.getText().toString());

        AppStart.goOnline(page, "city");
        await(() -> Boolean.TRUE.equals(server.state.profile("driver-1").get("online")));
        await(() -> "Online".equals(status.getText().toString()));
        // The map page's view (ScreenFeature 6) shows the working-radius button while online.
        assertEquals(View.VISIBLE, page.findViewById(R.id.working_radius_button).getVisibility());
        assertTrue(page.findViewById(R.id.status_switch).isEnabled());
        page.findViewById(R.id.main_go_offline).performClick();
        await(() -> Boolean.FALSE.equals(server.state.profile("driver-1").get("online")));
        await(() -> "Offline".equals(status.getText().toString()));
    }

    /** The page is laid out by the driver map screen's base: the map keeps clear of the bottom panel, the menu button follows its top. */
    @Test
    public void theMapKeepsClearOfTheBottomPanel() throws Exception {
        DriverMainActivity page = mainPage();
        com.lanviren.taxi.driver.view.map.DriverMapFragmentNew fragment = (com.lanviren.taxi.driver.view.map.DriverMapFragmentNew) page.getFragmentManager().findFragmentById(R.id.mapFragment);
        mapview.MapRenderer map = (mapview.MapRenderer) ((R4.h_2) fragment.map.primary).remote;
        int panel = page.findViewById(R.id.slideOverlayView).getHeight();
        int least = page.getResources().getDimensionPixelOffset(R.dimen.min_map_padding);
        assertTrue(panel > least);
        assertEquals(java.util.List.of(least, least, least, panel), java.util.stream.IntStream.of(map.padding).boxed().toList());
        assertEquals(least, page.findViewById(R.id.menuButton).getTranslationY(), 0f);
    }

    /** The map's button opens the working-radius page over the map, which shows the driver and the radius; Save keeps it at the backend. */
    @Test
    public void workingRadiusIsDrawnAroundTheDriverAndSavedAtTheBackend() throws Exception {
        DriverMainActivity page = mainPage();
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(59.437);
        fix.setLongitude(24.754);
        fix.setTime(System.currentTimeMillis());
        fix.setAccuracy(5);
        shadowOf(app.getSystemService(android.location.LocationManager.class)).simulateLocation(fix);
        AppStart.goOnline(page, "city");
        await(() -> page.findViewById(R.id.working_radius_button).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.working_radius_button).performClick();
        DriverWorkingRadiusActivity radius = (DriverWorkingRadiusActivity) AppStart.next();
        TextView shown = radius.findViewById(R.id.workingRadiusTitle);
        await(() -> "500".equals(shown.getText().toString()));
        assertEquals(View.VISIBLE, radius.findViewById(R.id.workingAreaIsNotSetMessageView).getVisibility());
        // The page's map (maps stand-in) shows the driver's position and the radius around it.
        mapview.MapRenderer map = (mapview.MapRenderer) ((R4.h_2) ((app.map.overlay.MapFragmentBase) radius.getFragmentManager()
                .findFragmentById(R.id.mapFragment)).map.primary).remote;
        assertTrue(map.myLocationEnabled);
        assertTrue(map.padding[0] > 0); // the page's panels keep the map clear of them (set before the map was ready)
        assertEquals(59.437, map.myLocation.getLatitude(), 1e-9);
        assertEquals(1, map.circles.size());
        assertEquals(500.0, map.circles.get(0).radius, 0.0);
        assertEquals(24.754, map.circles.get(0).center.longitude, 1e-9);

        View increase = radius.findViewById(R.id.increaseButton);
        increase.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        increase.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("1000", shown.getText().toString());
        assertEquals(1, map.circles.size());
        assertEquals(1000.0, map.circles.get(0).radius, 0.0);
        radius.findViewById(R.id.saveButton).performClick();
        await(radius::isFinishing);
        assertEquals(1000L, ((Number) server.state.workingRadius("driver-1").get("radius")).longValue());

        page.findViewById(R.id.working_radius_button).performClick();
        DriverWorkingRadiusActivity again = (DriverWorkingRadiusActivity) AppStart.next();
        await(() -> "1000".equals(((TextView) again.findViewById(R.id.workingRadiusTitle)).getText().toString()));
        assertEquals(View.GONE, again.findViewById(R.id.workingAreaIsNotSetMessageView).getVisibility());
    }

    /** The session's profile (405) reaches the map page (DriverEventHandler 16): the fleet's phone makes the SOS button show, and a tap calls it. */
    @Test
    public void profileFromTheBackendShowsTheSosButton() throws Exception {
        DriverMainActivity page = mainPage();
        await(() -> page.findViewById(R.id.sos_button).getVisibility() == View.VISIBLE);
        assertEquals(java.util.List.of("+10000000200"), ((LoginController) page.screen).sosPhones);
        // A tap on it calls that phone.
        page.findViewById(R.id.sos_button).performClick();
        Intent dial;
        do {
            dial = shadowOf(app).getNextStartedActivity();
        } while (!Intent.ACTION_DIAL.equals(dial.getAction()));
        assertEquals("+10000000200", dial.getData().getSchemeSpecificPart());
    }

    /** The map's figures are the stand-in's: the rating, today's finished fares, the balance after them and the time online. */
    @Test
    public void driversFiguresComeFromTheBackend() throws Exception {
        java.util.Map<String, Object> offer = server.createOffer(backend.Json.object("latitude", 59.43, "longitude", 24.75),
                backend.Json.object("latitude", 59.44, "longitude", 24.76), 1500, "USD", "economy", 60);
        String order = (String) server.state.answerOffer("driver-1", (String) offer.get("id"), true).get("id");
        server.state.updateOrderStatus("driver-1", order, "ARRIVED");
        server.state.updateOrderStatus("driver-1", order, "FINISHED_PAID");
        DriverMainActivity page = mainPage();
        TextView balance = page.findViewById(R.id.balance_text);
        await(() -> balance.getText().length() > 0);
        assertEquals("Balance: 13.50 USD", balance.getText().toString());
        assertEquals("Rating 100%", ((TextView) page.findViewById(R.id.rating_text)).getText().toString());
        assertEquals("15 USD", ((TextView) page.findViewById(R.id.earnings_text)).getText().toString());
        assertEquals("0 h online", ((TextView) page.findViewById(R.id.hours_text)).getText().toString());
        // Location allowed, the page shows no location or GPS notice.
        assertEquals(java.util.List.of(), org.robolectric.shadows.ShadowDialog.getShownDialogs());
    }

    /** The heat map switch draws the stand-in's demand (its open offers' zones); the drivers switch marks the other drivers online; off takes them off. */
    @Test
    public void heatmapAndDriversSwitchesShowTheBackendsDemandAndDrivers() throws Exception {
        server.createOffer(backend.Json.object("latitude", 59.437, "longitude", 24.754),
                backend.Json.object("latitude", 59.44, "longitude", 24.76), 1500, "USD", "economy", 60);
        server.state.setOnline("driver-2", true);
        server.state.updateLocation("driver-2", 59.43, 24.75, System.currentTimeMillis());
        DriverMainActivity page = mainPage();
        LoginController map = (LoginController) page.screen;
        await(() -> "Trips today: 0".equals(((TextView) page.findViewById(R.id.trips_today_text)).getText().toString()));
        android.widget.CompoundButton heatmap = page.findViewById(R.id.heatmap_switch);
        heatmap.performClick();
        await(() -> map.heatmap != null && heatmap.isEnabled());
        app.ui.callbacks.HeatmapPolygon zone = map.heatmap.index.items.iterator().next();
        assertEquals(java.util.Map.of("level", "1"), zone.style.params);
        assertEquals(59.43, zone.bounds.minLatitude, 1e-9);
        assertEquals(java.util.List.of(map.heatmap), map.mapManager.layers);
        // Back on the page after leaving it, the heat map is refreshed: a new offer's zone shows.
        android.app.Instrumentation host = new android.app.Instrumentation();
        host.callActivityOnPause(page);
        host.callActivityOnStop(page);
        server.createOffer(backend.Json.object("latitude", 59.451, "longitude", 24.754),
                backend.Json.object("latitude", 59.44, "longitude", 24.76), 1500, "USD", "economy", 60);
        host.callActivityOnStart(page);
        host.callActivityOnResume(page);
        await(() -> map.heatmap.index.items.size() == 2);
        heatmap.performClick();
        assertTrue(map.heatmap == null && map.mapManager.layers.isEmpty());

        android.widget.CompoundButton drivers = page.findViewById(R.id.drivers_switch);
        drivers.performClick();
        await(() -> !map.mapManager.driverMarkers.isEmpty());
        app.ui.callbacks.MapMarker marker = (app.ui.callbacks.MapMarker) map.mapManager.driverMarkers.get(model.Money.parse("driver-2"));
        assertEquals("DRIVER_LOCATION_ONLINE", marker.style.name);
        assertEquals(24.75, marker.location.longitude, 1e-9);
        drivers.performClick();
        assertTrue(marker.removed && map.mapManager.driverMarkers.isEmpty() && !drivers.isChecked());
    }

    /** A driver who left the trip page finds the way back to it on the main page; the traffic picked on the map shows on the trip's. */
    @Test
    public void backToTripOpensTheTripPageAgain() throws Exception {
        DriverMainActivity page = mainPage();
        AppStart.goOnline(page, "city");
        page.findViewById(R.id.traffic_switch).performClick();
        server.createOffer(backend.Json.object("latitude", 59.43, "longitude", 24.75),
                backend.Json.object("latitude", 59.44, "longitude", 24.76), 1500, "USD", "economy", 60, true);
        AppStart.started(DriverPreorderOfferActivity.class).findViewById(R.id.offer_accept).performClick();
        com.lanviren.taxi.android.presentation.BaseActivity trip = AppStart.started(DriverOnTheWayActivity.class);
        assertTrue(((app.orders2.DriverOnTheWayController) ((DriverOnTheWayActivity) trip).controller()).mapController.traffic.enabled);
        View back = page.findViewById(R.id.back_to_trip_button);
        await(() -> back.getVisibility() == View.VISIBLE);
        trip.findViewById(R.id.back_navigation).performClick();
        assertTrue(trip.isFinishing());
        back.performClick();
        DriverOnTheWayActivity again = (DriverOnTheWayActivity) AppStart.started(DriverOnTheWayActivity.class);
        assertEquals(server.state.activeOrder("driver-1").get("id"), ((app.orders2.DriverOnTheWayController) again.controller()).order.getKey().id.toString());
    }

    /** While the device's clock is off from the server's by over three minutes, the main page offers no way back to the trip. */
    @Test
    public void noWayBackToTheTripWhileTheClockIsOff() throws Exception {
        server.close();
        server = BackendServer.start(backend.BackendState.withSampleData(() -> System.currentTimeMillis() + 600_000L), 0);
        System.setProperty(EndpointRegistry.SETTING, server.webSocketUrl());
        AppStart.startLauncher(backend.BackendState.SAMPLE_CREDENTIAL);
        DriverMainActivity page = (DriverMainActivity) AppStart.started(DriverMainActivity.class); // the time page opens too
        AppStart.goOnline(page, "city");
        server.createOffer(backend.Json.object("latitude", 59.43, "longitude", 24.75),
                backend.Json.object("latitude", 59.44, "longitude", 24.76), 1500, "USD", "economy", 60, true);
        AppStart.started(DriverPreorderOfferActivity.class).findViewById(R.id.offer_accept).performClick();
        AppStart.started(DriverOnTheWayActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.findViewById(R.id.back_to_trip_button).getVisibility());
    }

    /** With a balance known, the map's wallet button shows and opens the wallet (as the menu's credit entry does). */
    @Test
    public void walletButtonOpensTheWallet() throws Exception {
        server.state.addTransaction("driver-1", "TOP_UP", 2000, null);
        View wallet = mainPage().findViewById(R.id.wallet_button);
        await(() -> wallet.getVisibility() == View.VISIBLE);
        wallet.performClick();
        assertTrue(AppStart.started(com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity.class).screen instanceof app.orders2.PaymentPresenter);
    }

    /** The map's Scheduled jobs button opens the pre-orders page. */
    @Test
    public void scheduledJobsOpensThePreordersPage() throws Exception {
        DriverMainActivity page = mainPage();
        page.findViewById(R.id.scheduled_jobs_button).performClick();
        DriverScheduledJobsActivity scheduled = (DriverScheduledJobsActivity) AppStart.started(DriverScheduledJobsActivity.class);
        app.orders2.PreordersViewModel preorders = (app.orders2.PreordersViewModel) scheduled.screen;
        // The driver taps the filter (orders to offers), then Back.
        scheduled.findViewById(R.id.scheduled_jobs_filter).performClick();
        AppStart.await(() -> preorders.typeSubject.getValue() == jobs.JobType.OFFER);
        // The driver takes pre-orders while offline: kept in the settings, the switch shows it when the page opens again.
        scheduled.findViewById(R.id.scheduled_jobs_offline_switch).performClick();
        AppStart.await(() -> ((model.DriverPreferences) preorders.settings().preferences).preordersWhenOffline);
        scheduled.findViewById(R.id.scheduled_jobs_back).performClick();
        AppStart.await(scheduled::isFinishing);
        page.findViewById(R.id.scheduled_jobs_button).performClick();
        android.widget.Switch again = AppStart.started(DriverScheduledJobsActivity.class).findViewById(R.id.scheduled_jobs_offline_switch);
        AppStart.await(again::isChecked);
        assertEquals("Take pre-orders while offline", again.getText().toString());
    }

    /** The driver leaves a pre-order offer for later and opens the scheduled jobs page: its list has the day's header, then the offer's row. */
    private androidx.recyclerview.widget.RecyclerView preorderOfferListed(DriverMainActivity page) throws Exception {
        AppStart.started(DriverPreorderOfferActivity.class).findViewById(R.id.offer_see_later).performClick();
        page.findViewById(R.id.scheduled_jobs_button).performClick();
        DriverScheduledJobsActivity scheduled = (DriverScheduledJobsActivity) AppStart.started(DriverScheduledJobsActivity.class);
        androidx.recyclerview.widget.RecyclerView list = scheduled.findViewById(R.id.scheduled_jobs_list);
        await(() -> list.getChildCount() == 2);
        assertEquals("Offers (1)", ((TextView) scheduled.findViewById(R.id.scheduled_jobs_filter)).getText().toString()); // the filter: its type's title and count
        assertEquals("59.43, 24.75", ((TextView) list.getChildAt(1).findViewById(R.id.orders_row_title)).getText().toString()); // the row: its pickup
        return list;
    }

    private Object preorderOffer(DriverMainActivity page) throws Exception {
        AppStart.goOnline(page, "city");
        await(() -> Boolean.TRUE.equals(server.state.profile("driver-1").get("online")));
        return server.createOffer(backend.Json.object("latitude", 59.43, "longitude", 24.75),
                backend.Json.object("latitude", 59.44, "longitude", 24.76), 1500, "USD", "economy", 60).get("id");
    }

    /** Pre-order offers for tomorrow and in three days are listed under their own days, each row with its date. */
    @Test
    public void preorderOffersAreListedUnderTheirDays() throws Exception {
        DriverMainActivity page = mainPage();
        AppStart.goOnline(page, "city");
        await(() -> Boolean.TRUE.equals(server.state.profile("driver-1").get("online")));
        long tomorrow = System.currentTimeMillis() + 86_400_000L, inThreeDays = tomorrow + 2 * 86_400_000L;
        for (long at : new long[]{inThreeDays, tomorrow}) {
            server.createOffer(backend.Json.object("latitude", 59.43, "longitude", 24.75),
                    backend.Json.object("latitude", 59.44, "longitude", 24.76), 1500, "USD", "economy", 60, false, at);
            AppStart.started(DriverPreorderOfferActivity.class).findViewById(R.id.offer_see_later).performClick();
        }
        page.findViewById(R.id.scheduled_jobs_button).performClick();
        androidx.recyclerview.widget.RecyclerView list = AppStart.started(DriverScheduledJobsActivity.class).findViewById(R.id.scheduled_jobs_list);
        await(() -> list.getChildCount() == 4);
        java.text.DateFormat day = android.text.format.DateFormat.getLongDateFormat(app), date = android.text.format.DateFormat.getDateFormat(app);
        for (int i = 0; i < 2; i++) {
            java.util.Date at = new java.util.Date(i == 0 ? tomorrow : inThreeDays);
            String header = ((TextView) list.getChildAt(2 * i).findViewById(R.id.orders_day_title)).getText().toString();
            assertTrue(header, header.contains(day.format(at)));
            assertEquals(date.format(at), ((TextView) list.getChildAt(2 * i + 1).findViewById(R.id.orders_row_date)).getText().toString());
        }
    }

    /** A pre-order offer is listed on the scheduled jobs page by its pickup; a tap on it opens its offer page. */
    @Test
    public void scheduledJobsListsAPreorderOfferThatOpensItsPage() throws Exception {
        DriverMainActivity page = mainPage();
        Object id = preorderOffer(page);
        androidx.recyclerview.widget.RecyclerView list = preorderOfferListed(page);
        list.getChildAt(1).performClick();
        com.lanviren.taxi.android.presentation.BaseActivity offer = AppStart.started(DriverPreorderOfferActivity.class);
        assertEquals(String.valueOf(id), ((orders.Offer) ((driver.offer.CompactOfferPresenter) offer.screen).offer).getOrderId().toString());
        assertTrue(offer.findViewById(R.id.offer_accept).isShown());
    }

    /** Reject on an offer's row of the scheduled jobs declines it at the backend, and it leaves the list. */
    @Test
    public void aPreorderOfferDeclinedFromTheScheduledJobsLeavesTheList() throws Exception {
        DriverMainActivity page = mainPage();
        preorderOffer(page);
        androidx.recyclerview.widget.RecyclerView list = preorderOfferListed(page);
        list.getChildAt(1).findViewById(R.id.orders_row_reject).performClick();
        await(() -> server.state.openOffers("driver-1").isEmpty());
        await(() -> list.getChildCount() == 0);
        assertTrue(server.state.orders("driver-1").isEmpty());
    }

    /** Accept on a pre-order's row of the scheduled jobs takes it at the backend: it leaves the offers and is the driver's order for later. */
    @Test
    public void aPreorderAcceptedFromTheScheduledJobsIsTheDriversOrder() throws Exception {
        DriverMainActivity page = mainPage();
        server.state.scheduleOffer((String) preorderOffer(page), System.currentTimeMillis() + 7_200_000L);
        androidx.recyclerview.widget.RecyclerView list = preorderOfferListed(page);
        list.getChildAt(1).findViewById(R.id.orders_row_accept).performClick();
        await(() -> !server.state.orders("driver-1").isEmpty());
        assertEquals("ASSIGNED", server.state.orders("driver-1").get(0).get("status"));
        await(() -> list.getChildCount() == 0);
        TextView filter = ((android.app.Activity) list.getContext()).findViewById(R.id.scheduled_jobs_filter);
        filter.performClick(); // to the driver's orders
        await(() -> "My orders (1)".equals(filter.getText().toString()) && list.getChildCount() == 2);
        assertEquals("59.43, 24.75", ((TextView) list.getChildAt(1).findViewById(R.id.orders_row_title)).getText().toString());
    }

    /** A pre-order another driver took meanwhile: Accept on its row is refused by the backend, the page says so, and the row's buttons come back (its awaiting-reply badge goes with the answer); so does an Accept the backend can't be reached for. */
    @Test
    public void aPreorderTakenMeanwhileIsRefusedOnTheScheduledJobs() throws Exception {
        DriverMainActivity page = mainPage();
        Object id = preorderOffer(page);
        androidx.recyclerview.widget.RecyclerView list = preorderOfferListed(page);
        server.state.answerOffer("driver-2", (String) id, true);
        list.getChildAt(1).findViewById(R.id.orders_row_accept).performClick();
        await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(app.getString(R.string.orders_status_update_failed), shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(server.state.orders("driver-1").isEmpty());
        await(() -> list.getChildAt(1).findViewById(R.id.orders_row_accept).isShown() && !list.getChildAt(1).findViewById(R.id.orders_row_awaiting).isShown());
        // Accepted again while the backend is out of reach: the answer can't go, and the page says so too.
        android.app.Dialog told = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        java.util.List<Throwable> unhandled = new java.util.ArrayList<>(); // what would end the app on a device
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            server.close();
            await(() -> !app.session.presenter.isConnected());
            list.getChildAt(1).findViewById(R.id.orders_row_accept).performClick();
            await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != told);
            assertEquals(app.getString(R.string.orders_status_update_failed), shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertEquals(java.util.List.of(), unhandled);
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(null);
        }
    }

    /** A pre-order taken for a later time is a future order: the stand-in keeps it assigned, the map tells of it and puts it into the calendar. */
    @Test
    public void aPreorderTakenForLaterIsAFutureOrder() throws Exception {
        DriverMainActivity page = mainPage();
        AppStart.goOnline(page, "city");
        await(() -> Boolean.TRUE.equals(server.state.profile("driver-1").get("online")));
        long at = System.currentTimeMillis() + 7_200_000L;
        Object id = server.createOffer(backend.Json.object("latitude", 59.43, "longitude", 24.75),
                backend.Json.object("latitude", 59.44, "longitude", 24.76), 1500, "USD", "economy", 60).get("id");
        server.state.scheduleOffer((String) id, at);
        AppStart.started(DriverPreorderOfferActivity.class).findViewById(R.id.offer_accept).performClick();
        await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog notice = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("A future order was assigned to you", shadowOf(notice).getMessage().toString());
        assertEquals("ASSIGNED", server.state.orders("driver-1").get(0).get("status"));
        assertEquals(null, server.state.activeOrder("driver-1"));
        notice.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Intent[] calendar = new Intent[1];
        await(() -> {
            for (Intent next; calendar[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                calendar[0] = Intent.ACTION_INSERT.equals(next.getAction()) ? next : null;
            }
            return calendar[0] != null;
        });
        assertEquals(at, calendar[0].getLongExtra(android.provider.CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // The scheduled jobs page lists it among the driver's orders, by its pickup.
        page.findViewById(R.id.scheduled_jobs_button).performClick();
        DriverScheduledJobsActivity scheduled = (DriverScheduledJobsActivity) AppStart.started(DriverScheduledJobsActivity.class);
        androidx.recyclerview.widget.RecyclerView list = scheduled.findViewById(R.id.scheduled_jobs_list);
        await(() -> list.getChildCount() == 2);
        assertEquals("My orders (1)", ((TextView) scheduled.findViewById(R.id.scheduled_jobs_filter)).getText().toString());
        assertEquals("59.43, 24.75", ((TextView) list.getChildAt(1).findViewById(R.id.orders_row_title)).getText().toString());
        // Its time comes by the stand-in's clock: the stand-in starts it (the driver on the way), and the app opens its trip page.
        later.set(7_200_000L);
        await(() -> "STARTED".equals(server.state.orders("driver-1").get(0).get("status")));
        DriverOnTheWayActivity trip = (DriverOnTheWayActivity) AppStart.started(DriverOnTheWayActivity.class);
        assertEquals(String.valueOf(server.state.orders("driver-1").get(0).get("id")), ((app.orders2.DriverOnTheWayController) trip.controller()).order.getKey().id.toString());
    }

    /** A driver the backend restricted (a cooldown for too many cancellations) sees why and until when on the main page. */
    @Test
    public void aRestrictedDriverSeesWhyAndUntilWhen() throws Exception {
        server.state.setRestriction("driver-1", "TOO_MANY_CANCELLATIONS", System.currentTimeMillis() + 3_600_000L);
        DriverMainActivity page = mainPage();
        View restriction = page.findViewById(R.id.restriction_view);
        await(() -> restriction.getVisibility() == View.VISIBLE);
        assertEquals("Your account is restricted because of too many cancellations.", ((TextView) page.findViewById(R.id.restriction_reason)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.restriction_until)).getText().toString().startsWith("Your account is restricted until "));
    }

    /** A driver whose balance is below zero is offered to add credit on the map, and kept offline for want of it when going online; Add credit opens the wallet. */
    @Test
    public void noCreditKeepsTheDriverOfflineAndOffersToAddCredit() throws Exception {
        server.state.addTransaction("driver-1", "CANCEL_FEE", -500, null);
        DriverMainActivity page = mainPage();
        await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog sheet = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Not enough credit", shadowOf(sheet).getTitle().toString());
        AppStart.goOnline(page, "city");
        await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != sheet);
        assertEquals(page.getString(R.string.screen_not_enough_credit_message),
                shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(Boolean.TRUE.equals(server.state.profile("driver-1").get("online")));
        sheet.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppStart.started(com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity.class).screen instanceof app.orders2.PaymentPresenter);
    }

    /** With the app's notifications turned off the map asks to allow them; Open settings opens their system page. */
    @Test
    public void notificationsTurnedOffAreAskedForOnTheMap() throws Exception {
        shadowOf(app.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        mainPage();
        await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog prompt = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission needed", shadowOf(prompt).getTitle().toString());
        prompt.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(android.provider.Settings.EXTRA_APP_PACKAGE));
    }

    /** A driver whose profile gives no order channel (the stand-in's driver-2) is told so on the map. */
    @Test
    public void aDriverWithNoChannelIsToldSo() throws Exception {
        AppStart.launch("bea-key-2");
        await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("No order channels", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void drawerItemsOpenTheirPages() throws Exception {
        DriverMainActivity page = mainPage();
        await(() -> page.findViewById(R.id.main_drawer_ladder).getVisibility() == View.VISIBLE); // the driver's levels came: the menu has them
        page.findViewById(R.id.main_drawer_recent_jobs).performClick();
        assertEquals(DriverRecentJobsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.main_drawer_settings).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(ListPageActivity.class.getName(), settings.getComponent().getClassName());
        com.lanviren.taxi.android.presentation.BaseActivity opened = Robolectric.buildActivity(ListPageActivity.class, settings).setup().get();
        opened.onBackPressed(); // the driver leaves the settings page with Back
        assertTrue(opened.screen instanceof DriverProfilePresenter && opened.isFinishing());
        page.findViewById(R.id.main_drawer_feedback).performClick();
        org.robolectric.android.controller.ActivityController<com.lanviren.taxi.android.presentation.view.FeedbackTopicsActivity> feedback =
                Robolectric.buildActivity(com.lanviren.taxi.android.presentation.view.FeedbackTopicsActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        assertTrue(feedback.get().screen instanceof screen.ListScreen);
        feedback.get().onBackPressed(); // the driver leaves the feedback page with Back
        feedback.pause().stop().destroy();
        page.findViewById(R.id.main_drawer_ladder).performClick();
        Intent ladder = shadowOf(app).getNextStartedActivity();
        assertEquals(DriverLadderActivity.class.getName(), ladder.getComponent().getClassName());
        assertEquals("Levels", ((TextView) Robolectric.buildActivity(DriverLadderActivity.class, ladder).setup().get().findViewById(R.id.ladder_title)).getText().toString());
    }

    @Test
    public void profileLogoutAsksToConfirm() throws Exception {
        DriverMainActivity page = mainPage();
        page.findViewById(R.id.main_drawer_profile).performClick();
        android.app.Activity profile = AppStart.next();
        // The driver picks the profile's logout row, then confirms it.
        android.widget.LinearLayout rows = ((ToolbarScreenView) ((DriverProfilePresenter) ((com.lanviren.taxi.android.presentation.BaseActivity) profile).screen).view).rows;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (page.getString(R.string.row_logout).equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
        android.app.AlertDialog confirm = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(profile.isFinishing());
        assertEquals(DriverLauncherActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
