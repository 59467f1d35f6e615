package app.orders2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import app.ui.command.OrderCommand;
import com.lanviren.taxi.driver.DriverApp;
import domain.OrderStatus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** On the trip page (app state ON_THE_WAY) Navigate offers the navigators installed; Waze/Yandex get the route to the next stop; the title tells the status. */
@RunWith(RobolectricTestRunner.class)
public class DriverOnTheWayControllerTest {
    private final DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();

    private TripFromBackend trip;

    @After public void stopBackend() {
        trip.close();
    }

    private DriverOnTheWayController tripPage() throws Exception {
        trip = new TripFromBackend(app);
        return trip.tripPage();
    }

    @Test
    public void navigationAppsGetTheNextStop() throws Exception {
        DriverOnTheWayController page = tripPage();
        for (String navigator : new String[] {"com.waze", "ru.yandex.yandexnavi"}) {
            android.content.pm.PackageInfo installed = new android.content.pm.PackageInfo();
            installed.packageName = navigator;
            Shadows.shadowOf(app.getPackageManager()).installPackage(installed);
        }
        navigateWith(page, 1);
        Intent waze = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("waze://?ll=59.43,24.75&navigate=yes", waze.getDataString());

        navigateWith(page, 2);
        Intent yandex = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("ru.yandex.yandexnavi.action.BUILD_ROUTE_ON_MAP", yandex.getAction());
        assertEquals(59.43, yandex.getDoubleExtra("lat_to", 0), 1e-9);
    }

    /** The slide counts down the status's deadline (15 s on the way, 10 s at the pickup), then shows its action; sliding reaches the backend. */
    @Test
    public void arrivingChangesTheTitleAndTheSlide() throws Exception {
        DriverOnTheWayController page = tripPage();
        android.widget.TextView title = page.view().findViewById(com.lanviren.taxi.driver.R.id.on_the_way_title);
        assertEquals("On the way to the pickup", title.getText().toString());
        android.view.View slide = slideView(page);
        assertEquals("0:15", String.valueOf(slide.getContentDescription()));
        assertEquals(false, slide.isEnabled());
        slide(page);
        TripFromBackend.await(() -> page.order.status() == OrderStatus.ARRIVED);
        assertEquals("ARRIVED", trip.server.state.activeOrder("driver-1").get("status"));
        assertEquals("Waiting for the passenger", title.getText().toString());

        assertEquals("0:10", String.valueOf(slide.getContentDescription())); // the arrival's countdown keeps the slide closed
        assertEquals(false, slide.isEnabled());
        for (int i = 0; i < 60 && !slide.isEnabled(); i++) {
            Thread.sleep(250);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        assertEquals(page.appContext.context.getString(com.lanviren.taxi.driver.R.string.on_the_way_swipe_start_trip), String.valueOf(slide.getContentDescription()));
    }

    /**
     * On the way to the pickup the driver taps Call and confirms: the dialer opens on the passenger's phone;
     * Message writes to that phone; Call for help dials the fleet's number.
     */
    @Test
    public void theTripPageReachesThePassengerAndHelp() throws Exception {
        DriverOnTheWayController page = tripPage();
        page.view().findViewById(com.lanviren.taxi.driver.R.id.button_call).performClick();
        confirmDialog();
        Intent dial = Shadows.shadowOf(app).getNextStartedActivity();
        String orderId = (String) trip.server.state.activeOrder("driver-1").get("id");
        assertEquals(trip.server.state.order("driver-1", orderId).get("phone"), dial.getData().getSchemeSpecificPart());
        android.app.Dialog asked = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        page.view().findViewById(com.lanviren.taxi.driver.R.id.dialNumber).performClick(); // the dial button asks again
        confirmDialog();
        org.junit.Assert.assertNotSame(asked, org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(dial.getData(), Shadows.shadowOf(app).getNextStartedActivity().getData());

        page.view().findViewById(com.lanviren.taxi.driver.R.id.on_the_way_message).performClick();
        Intent message = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("sms", message.getData().getScheme());
        assertEquals(trip.server.state.order("driver-1", orderId).get("phone"), message.getData().getSchemeSpecificPart());
        android.view.View sos = page.view().findViewById(com.lanviren.taxi.driver.R.id.on_the_way_sos);
        assertEquals(android.view.View.VISIBLE, sos.getVisibility());
        sos.performClick();
        Intent help = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("+10000000200", help.getData().getSchemeSpecificPart());
    }

    /**
     * On the way to the pickup the driver cancels the order, confirms and says they can't go; the stand-in asks its
     * fee (5% of 15 USD): Do not cancel keeps the trip; asked again, Cancel with fee has the order cancelled so, the fee
     * booked, and the trip page closes.
     */
    @Test
    public void theDriverCancelsTheOrderOnTheWay() throws Exception {
        DriverOnTheWayController page = tripPage();
        android.app.Activity tripActivity = page.view();
        long balance = trip.server.state.balance("driver-1");
        for (int button : new int[] {android.content.DialogInterface.BUTTON_NEGATIVE, android.content.DialogInterface.BUTTON_POSITIVE}) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            assertEquals(false, tripActivity.isFinishing()); // declined: the trip goes on, on the way
            assertEquals("STARTED", trip.server.state.orders("driver-1").get(0).get("status"));
            android.app.Dialog asked = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            tripActivity.findViewById(com.lanviren.taxi.driver.R.id.deny_button).performClick();
            confirmDialog();
            Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            TripFromBackend.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != asked
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
            android.app.AlertDialog fee = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(app.getString(com.lanviren.taxi.driver.R.string.common_cancellation_fee_message, "0.75 USD"), Shadows.shadowOf(fee).getMessage().toString());
            fee.getButton(button).performClick();
        }
        TripFromBackend.await(() -> "CANCELLED_DECIDED_NOT_TO_GO".equals(trip.server.state.orders("driver-1").get(0).get("status")));
        TripFromBackend.await(tripActivity::isFinishing);
        TripFromBackend.await(() -> trip.server.state.balance("driver-1") == balance - 75);
    }

    /**
     * The order taken is the main page's current trip; the dispatcher cancels it while the driver is asked to confirm
     * a cancel: the trip page closes, the main page has no current trip, and the question's answer goes nowhere.
     */
    @Test
    public void theDispatcherCancelsTheOrderOnTheWay() throws Exception {
        DriverOnTheWayController page = tripPage();
        LoginController main = (LoginController) ((com.lanviren.taxi.android.presentation.BaseActivity) trip.mainPage).screen;
        TripFromBackend.await(() -> main.currentOrder != null);
        assertEquals(page.order.info().id, main.currentOrder.info().id);
        android.app.Activity tripActivity = page.view();
        tripActivity.findViewById(com.lanviren.taxi.driver.R.id.deny_button).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.app.AlertDialog question = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        trip.server.cancelByDispatcher(page.order.info().id.toString());
        TripFromBackend.await(tripActivity::isFinishing);
        TripFromBackend.await(() -> main.currentOrder == null);
        assertEquals(true, main.trackedOrders.isEmpty());
        question.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("CANCELLED_BY_DISPATCHER", trip.server.state.orders("driver-1").get(0).get("status"));
    }

    /** The stand-in refuses the trip's next step (its order moved on there meanwhile), or the step (or a cancel) can't reach it: the trip page says so. */
    @Test
    public void aRefusedStepIsTold() throws Exception {
        DriverOnTheWayController page = tripPage();
        trip.server.state.updateOrderStatus("driver-1", page.order.info().id.toString(), "TRANSFERRING");
        slide(page);
        TripFromBackend.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(app.getString(com.lanviren.taxi.driver.R.string.order_details_action_failed),
            Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // With the backend out of reach the step gets no answer: the page says so too.
        android.app.AlertDialog refused = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        refused.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        trip.server.close();
        TripFromBackend.await(() -> !app.session.presenter.isConnected());
        slide(page);
        TripFromBackend.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != refused);
        assertEquals(app.getString(com.lanviren.taxi.driver.R.string.order_details_action_failed),
            Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // So does a cancel (a reason chosen) the backend can't be reached for; the trip stays.
        android.app.AlertDialog failed = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        page.view().findViewById(com.lanviren.taxi.driver.R.id.deny_button).performClick();
        confirmDialog();
        Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TripFromBackend.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != failed
            && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(app.getString(com.lanviren.taxi.driver.R.string.common_generic_error),
            Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(false, page.view().isFinishing());
    }

    /** The trip page lists the next stop; All stops lists the pickup and the dropoff, Next stop only the one again. */
    @Test
    public void allStopsShowOnRequest() throws Exception {
        DriverOnTheWayController page = tripPage();
        android.app.Activity tripActivity = page.view();
        i2.z_2 stops = ((androidx.recyclerview.widget.RecyclerView) tripActivity.findViewById(com.lanviren.taxi.driver.R.id.points_recycler)).getAdapter();
        android.view.View hide = tripActivity.findViewById(com.lanviren.taxi.driver.R.id.hide_button);
        assertEquals(android.view.View.GONE, hide.getVisibility());
        assertEquals(1, stops.b());
        tripActivity.findViewById(com.lanviren.taxi.driver.R.id.show_button).performClick();
        assertEquals(2, stops.b());
        assertEquals(android.view.View.GONE, tripActivity.findViewById(com.lanviren.taxi.driver.R.id.show_button).getVisibility());
        hide.performClick();
        assertEquals(1, stops.b());
    }

    /** Close leaves the trip page; the order goes on. */
    @Test
    public void closeLeavesTheTripPage() throws Exception {
        DriverOnTheWayController page = tripPage();
        android.app.Activity tripActivity = page.view();
        tripActivity.findViewById(com.lanviren.taxi.driver.R.id.on_the_way_close_button).performClick();
        TripFromBackend.await(tripActivity::isFinishing);
        assertEquals("STARTED", trip.server.state.orders("driver-1").get(0).get("status"));
    }

    /**
     * Arrived, the driver calls the waiting passenger (asked first: the passenger knows) and then drives off 1.1 km from
     * the pickup: the page asks to start the trip, and starting it reaches the stand-in.
     */
    @Test
    public void afterArrivingTheCallAndTheStartAreConfirmed() throws Exception {
        DriverOnTheWayController page = tripPage();
        driverAt(59.43, 24.75);
        slide(page);
        TripFromBackend.await(() -> page.order.status() == OrderStatus.ARRIVED);
        page.view().findViewById(com.lanviren.taxi.driver.R.id.button_call).performClick();
        confirmDialog();
        assertEquals(page.order.phone(), Shadows.shadowOf(app).getNextStartedActivity().getData().getSchemeSpecificPart());

        driverAt(59.4302, 24.75); // 22 m from the pickup
        driverAt(59.44, 24.75);
        TripFromBackend.await(() -> ((screen.CommandView) page.view).shown.containsKey(OrderCommand.REQUEST_START_TRIP_FAR_FROM_PICKUP));
        confirmDialog();
        TripFromBackend.await(() -> "TRANSFERRING".equals(trip.server.state.orders("driver-1").get(0).get("status")));
    }

    /** The driver confirms the page's latest question. */
    private static void confirmDialog() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** A status change carries the address of the driver's position (the device's geocoder: the profile grants no backend one) to the stand-in. */
    @Test
    public void aStatusChangeCarriesTheDriversAddress() throws Exception {
        DriverOnTheWayController page = tripPage();
        android.location.Address address = new android.location.Address(java.util.Locale.US);
        address.setAddressLine(0, "Viru 1, Tallinn");
        Object device = ((app.geocoding.AddressSource) ((app.platform.GeocodingSource) ((app.core.RouteHandler) app.session.routeHandler).delegate).source).platform;
        Shadows.shadowOf((android.location.Geocoder) ((app.platform.GeocodingSource) device).source).setFromLocation(java.util.List.of(address));
        driverAt(59.43, 24.75);
        TripFromBackend.await(() -> page.currentLocation != null);
        slide(page);
        TripFromBackend.await(() -> page.order.status() == OrderStatus.ARRIVED);
        java.util.List<?> history = (java.util.List<?>) trip.server.state.activeOrder("driver-1").get("history");
        assertEquals("Viru 1, Tallinn", ((java.util.Map<?, ?>) history.get(history.size() - 1)).get("address"));
    }

    /** The trip page's taximeter runs from the page's start: the distance from the driver's fix to the pickup, the time on the way. */
    @Test
    public void taximeterShowsTheDistanceToThePickup() throws Exception {
        DriverOnTheWayController page = tripPage();
        driverAt(59.44, 24.75);

        android.widget.TextView distance = (android.widget.TextView) ((binding.TextBinding2) ((views.CropController) page.timerController.view).fareLabel).view();
        TripFromBackend.await(() -> "1.1 km".equals(String.valueOf(distance.getText())));
        assertEquals(true, page.timerController.started);
        android.view.View meterAction = page.view().findViewById(com.lanviren.taxi.driver.R.id.on_the_way_meter_action); // the meter is off
        assertEquals(android.view.View.VISIBLE, meterAction.getVisibility());
        meterAction.performClick();
        assertEquals(android.view.View.GONE, meterAction.getVisibility());
    }

    /** The stand-in prices the tariff's orders itself (auto price): with the passenger on board the trip page's meter shows the auto-price label, no fare. */
    @Test
    public void anAutoPricedTripsMeterShowsTheAutoPriceLabel() throws Exception {
        trip = new TripFromBackend(app);
        trip.server.state.setAutoPrice("economy", true);
        rideToTheDropoff(trip.tripPage(), "Price by taximeter");
    }

    /**
     * With the passenger on board the meter prices the stand-in's reading (5.6 km) by the offer's tariff:
     * 300 + 5.56 km at 100 = 8.56, with the tariff's additional charges (offer 300's prices): 1.00 on top, then 10% for paying in cash on that: 10.52
     * (the page shows the offer's price and the stop it heads to); the driver swipes the trip to its end, the payment page asks that fare, the driver takes it
     * in cash: the stand-in books it and the payment status page shows it paid; Done closes it.
     * A location provider switched and a mock fix during the trip are the order's marks at the backend; its end reports its statistics.
     */
    @Test
    public void aMeteredRideIsPricedByTheTariffAndPaidInCash() throws Exception {
        trip = new TripFromBackend(app);
        trip.server.state.addCharge("economy", "ADDITIONAL_ON_TOP", "Airport", 100, 0, null);
        trip.server.state.addCharge("economy", "TRANSACTIONAL", "Cash handling", 0, 10, "CASH");
        DriverOnTheWayController page = trip.tripPage();
        android.widget.TextView address = page.view().findViewById(com.lanviren.taxi.driver.R.id.on_the_way_address);
        assertEquals("59.43, 24.75", address.getText().toString()); // the pickup, then the dropoff
        assertEquals("15 USD", ((android.widget.TextView) page.view().findViewById(com.lanviren.taxi.driver.R.id.on_the_way_price)).getText().toString());
        rideToTheDropoff(page, "10.52 USD");
        assertEquals("59.44, 24.76", address.getText().toString());
        String id = page.order.info().id.toString();
        app.sendBroadcast(new Intent(android.location.LocationManager.PROVIDERS_CHANGED_ACTION));
        TripFromBackend.await(() -> String.valueOf(trip.server.state.order("driver-1", id).get("events")).contains("GPS_TURN_"));
        // A fix from a mock provider is a mark too; a sharper one at the same spot, as the location filter lets through only a fix that moved or is sharper.
        android.location.Location mock = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        mock.setLatitude(59.48);
        mock.setLongitude(24.75);
        mock.setTime(fixTime += 2000);
        mock.setAccuracy(2);
        mock.setElapsedRealtimeNanos((fixTime - System.currentTimeMillis()) * 1_000_000L);
        mock.setMock(true);
        Shadows.shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(mock);
        TripFromBackend.await(() -> String.valueOf(trip.server.state.order("driver-1", id).get("events")).contains("FAKE_LOCATION_DETECTED"));
        slide(page);
        android.app.Activity paymentPage = paymentPage();
        PaymentConfirmPresenter payment = (PaymentConfirmPresenter) ((com.lanviren.taxi.driver.view.DriverPaymentActivity) paymentPage).screen;
        android.view.View cash = cashButton(paymentPage);
        assertEquals("10.52 USD", ((android.widget.TextView) paymentPage.findViewById(com.lanviren.taxi.driver.R.id.payment_amount_text)).getText().toString());
        assertEquals(5.56, payment.getOrderTotals().distance, 0.01);

        cash.performClick();
        assertEquals(1052L, paidFare());
        android.app.Activity statusPage = org.robolectric.Robolectric.buildActivity(com.lanviren.taxi.driver.view.DriverPaymentStatusActivity.class, trip.nextPage(com.lanviren.taxi.driver.view.DriverPaymentStatusActivity.class)).setup().get();
        assertEquals("10.52 USD", ((android.widget.TextView) statusPage.findViewById(com.lanviren.taxi.driver.R.id.payment_status_header)).getText().toString());
        assertEquals("Paid", ((android.widget.TextView) statusPage.findViewById(com.lanviren.taxi.driver.R.id.payment_status_state)).getText().toString());
        // The no-location share is over the trip, from transferring to the end: never negative.
        TripFromBackend.await(() -> trip.server.state.order("driver-1", id).get("statistics") != null);
        assertEquals(true, ((java.util.List<?>) trip.server.state.order("driver-1", id).get("statistics")).stream().map(p -> (java.util.Map<?, ?>) p)
                .anyMatch(p -> p.get("key").equals("noLocationTimePercent") && Double.compare(Double.parseDouble(String.valueOf(p.get("value"))), 0.0) >= 0));
        android.widget.TextView done = statusPage.findViewById(com.lanviren.taxi.driver.R.id.payment_status_action);
        assertEquals("Done", done.getText().toString()); // not the tips button, hidden without tips
        done.performClick();
        TripFromBackend.await(statusPage::isFinishing);
    }

    /**
     * A tariff metered by the hour (TIME_HOURLY: 5.00, 1.00 a km, 12.00 an hour; at least 20.00, at most 40.00): the stand-in's
     * clock lets the trip's time pass: 5 minutes and 0.11 km bill one hour, 17.11, under the minimum; 71 minutes and 5.56 km two hours, 34.56;
     * 131 minutes and 5.67 km three, 46.67, over the cap, which the payment page asks.
     */
    @Test
    public void anHourlyTariffBillsWholeHoursWithinItsMinimumAndCap() throws Exception {
        trip = new TripFromBackend(app);
        trip.server.state.priceTariff("economy", 500, 100, 1200, 2000);
        trip.server.state.setMetering("economy", "TIME_HOURLY", 4000);
        DriverOnTheWayController page = trip.tripPage();
        driverAt(59.43, 24.75);
        slide(page);
        TripFromBackend.await(() -> page.order.status() == OrderStatus.ARRIVED);
        slide(page);
        TripFromBackend.await(() -> page.order.status() == OrderStatus.TRANSFERRING);
        android.widget.TextView price = (android.widget.TextView) ((binding.IconBinding) ((views.CropController) page.timerController.view).priceLabel).view();
        for (String[] leg : new String[][] {{"5", "59.431", "20 USD"}, {"71", "59.48", "34.56 USD"}, {"131", "59.481", "40 USD"}}) {
            trip.later.set(Long.parseLong(leg[0]) * 60_000L);
            driverAt(Double.parseDouble(leg[1]), 24.75);
            TripFromBackend.await(() -> leg[2].equals(String.valueOf(price.getText())));
        }
        slide(page);
        android.app.Activity paymentPage = paymentPage();
        cashButton(paymentPage);
        assertEquals("40.00 USD", ((android.widget.TextView) paymentPage.findViewById(com.lanviren.taxi.driver.R.id.payment_amount_text)).getText().toString());
    }

    /** The tariff's terms ask to confirm the cost and take a terminal: the payment page confirms the metered fare to the stand-in, the driver takes it by terminal. */
    @Test
    public void aConfirmedCostIsPaidByTerminal() throws Exception {
        trip = new TripFromBackend(app);
        trip.server.state.setPaymentTerms("economy", java.util.List.of("CASH", "TERMINAL"), "CONFIRM");
        android.app.Activity paymentPage = rideToThePaymentPage();
        TripFromBackend.await(() -> "PAYMENT".equals(trip.server.state.orders("driver-1").get(0).get("status")));
        android.view.View terminal = paymentPage.findViewById(com.lanviren.taxi.driver.R.id.payment_card_button);
        TripFromBackend.await(() -> terminal.getVisibility() == android.view.View.VISIBLE);

        terminal.performClick();
        TripFromBackend.await(() -> "FINISHED_PAID".equals(trip.server.state.orders("driver-1").get(0).get("status")));
        assertEquals("TERMINAL", trip.server.state.orders("driver-1").get(0).get("paidWith"));
        assertEquals(856L, ((Number) trip.server.state.orders("driver-1").get(0).get("fare")).longValue());
    }

    /**
     * Takes a trip under the tariff's terms (cash, a cost entered by hand, costConfirmationMode mode) to the payment page,
     * taps the cost view, types the cost in the dialog it opens, sees it shown and pays on: the order is in PAYMENT.
     */
    private android.app.Activity costTypedOnThePaymentPage(String mode, int costViewId, String cost, String shown) throws Exception {
        trip = new TripFromBackend(app);
        trip.server.state.setPaymentTerms("economy", java.util.List.of("CASH"), mode, true, false);
        android.app.Activity paymentPage = rideToThePaymentPage();
        android.widget.TextView costView = paymentPage.findViewById(costViewId);
        TripFromBackend.await(costView::isEnabled);
        costView.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.app.AlertDialog entry = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.EditText) entry.findViewById(com.lanviren.taxi.driver.R.id.payment_cost_input)).setText(cost);
        entry.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TripFromBackend.await(() -> shown.equals(String.valueOf(costView.getText())));
        paymentPage.findViewById(com.lanviren.taxi.driver.R.id.payment_pay_button).performClick();
        TripFromBackend.await(() -> "PAYMENT".equals(trip.server.state.orders("driver-1").get(0).get("status")));
        return paymentPage;
    }

    /**
     * The tariff's terms let the driver add an extra cost by hand: on the payment page the driver taps the cost's
     * details, enters 2.00 and confirms; the stand-in keeps the extra cost, and the cash taken is the metered fare with it.
     */
    @Test
    public void anExtraCostEnteredByHandIsConfirmedAndPaid() throws Exception {
        android.app.Activity paymentPage = costTypedOnThePaymentPage("CONFIRM", com.lanviren.taxi.driver.R.id.payment_details_text, "2", "+2.00 USD");
        assertEquals(200L, ((Number) trip.server.state.orders("driver-1").get(0).get("extraCost")).longValue());

        android.view.View cash = cashButton(paymentPage);
        cash.performClick();
        assertEquals(1056L, paidFare());
    }

    /**
     * The tariff's terms leave the price to the driver (manual cost, no confirmation): the payment page keeps the trip
     * in review, the driver taps the total, types 12.00 and confirms it: the stand-in keeps it as the fare, the cash taken is it.
     */
    @Test
    public void aTotalTypedByHandIsTheFare() throws Exception {
        android.app.Activity paymentPage = costTypedOnThePaymentPage("DISABLED", com.lanviren.taxi.driver.R.id.payment_amount_text, "12", "12.00 USD");
        assertEquals(1200L, ((Number) trip.server.state.orders("driver-1").get(0).get("fare")).longValue());

        cashButton(paymentPage).performClick();
        assertEquals(1200L, paidFare());
    }

    /**
     * The tariff gives the passenger 10% off, capped at 0.50: the payment page asks the metered 8.56 less 0.50, and that is the cash paid;
     * its lines show the discount, and the distance once the driver opens the details.
     */
    @Test
    public void theTariffsDiscountIsTakenOffTheFare() throws Exception {
        trip = new TripFromBackend(app);
        trip.server.state.setDiscount("economy", 10, 50L);
        android.app.Activity paymentPage = rideToThePaymentPage();
        android.view.View cash = cashButton(paymentPage);
        assertEquals("8.06 USD", ((android.widget.TextView) paymentPage.findViewById(com.lanviren.taxi.driver.R.id.payment_amount_text)).getText().toString());
        recycler.RecyclerWidget lines = (recycler.RecyclerWidget) ((com.lanviren.taxi.driver.view.DriverPaymentActivity) paymentPage).getAmountInput().getValue();
        assertEquals(java.util.List.of(new kotlin.Pair<>("Discount", "-0.50 USD")), lines.data);
        assertEquals(android.view.View.VISIBLE, paymentPage.findViewById(com.lanviren.taxi.driver.R.id.payment_lines_panel).getVisibility());
        paymentPage.findViewById(com.lanviren.taxi.driver.R.id.payment_status_toggle).performClick(); // the details: the distance too
        assertEquals(java.util.List.of(new kotlin.Pair<>("Distance", "5.56 km"), new kotlin.Pair<>("Discount", "-0.50 USD")), lines.data);
        cash.performClick();
        assertEquals(806L, paidFare());
    }

    /**
     * The tariff's terms let the driver give change for cash: Paid in cash asks whether change is given; with change
     * the page asks to give it for the fare due, and once confirmed the cash payment reaches the stand-in.
     */
    @Test
    public void cashWithChangeIsTakenOnceTheChangeIsGiven() throws Exception {
        trip = new TripFromBackend(app);
        trip.server.state.setPaymentTerms("economy", java.util.List.of("CASH"), null, false, true);
        android.app.Activity paymentPage = rideToThePaymentPage();
        android.view.View cash = cashButton(paymentPage);
        cash.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // with change
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("The passenger pays 8.56 USD. Give the change and confirm.",
                Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("PAYMENT", trip.server.state.orders("driver-1").get(0).get("status"));
        confirmDialog();
        assertEquals(856L, paidFare());
    }

    /**
     * At the trip's end the driver reports that the passenger has no funds: the dispute reaches the stand-in,
     * which finishes the order unpaid, and the payment status page says it was not paid.
     */
    @Test
    public void aPassengerWithoutFundsLeavesTheOrderUnpaid() throws Exception {
        DriverOnTheWayController page = tripPage();
        rideToTheDropoff(page);
        slide(page);
        android.view.View report = paymentPage().findViewById(com.lanviren.taxi.driver.R.id.payment_change_button);
        TripFromBackend.await(() -> report.getVisibility() == android.view.View.VISIBLE);

        report.performClick();
        Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TripFromBackend.await(() -> "FINISHED_UNPAID".equals(trip.server.state.orders("driver-1").get(0).get("status")));
        assertEquals("NO_FUNDS", trip.server.state.orders("driver-1").get(0).get("dispute"));
        android.app.Activity statusPage = org.robolectric.Robolectric.buildActivity(com.lanviren.taxi.driver.view.DriverPaymentStatusActivity.class, trip.nextPage(com.lanviren.taxi.driver.view.DriverPaymentStatusActivity.class)).setup().get();
        assertEquals("Not paid", ((android.widget.TextView) statusPage.findViewById(com.lanviren.taxi.driver.R.id.payment_status_state)).getText().toString());
    }

    /**
     * On the trip's last leg the driver accepts the next offer: the backend links its order to this one and the
     * trip page shows it (Call reaches its passenger); finishing the trip at once is confirmed first; once this order is paid, the backend starts the
     * linked order and its trip page opens.
     */
    @Test
    public void anOrderTakenOnTheLastLegStartsWhenTheTripIsPaid() throws Exception {
        DriverOnTheWayController page = tripPage();
        rideToTheDropoff(page);
        String next = linkNextOrder(page);
        assertEquals("ASSIGNED", trip.server.state.order("driver-1", next).get("status"));
        page.view().findViewById(com.lanviren.taxi.driver.R.id.on_the_way_linked_call).performClick(); // its passenger, asked first
        confirmDialog();
        assertEquals(trip.server.state.order("driver-1", next).get("phone"), Shadows.shadowOf(app).getNextStartedActivity().getData().getSchemeSpecificPart());

        slide(page);
        confirmDialog(); // a short trip while an order is linked
        android.app.Activity paymentPage = paymentPage();
        android.view.View cash = cashButton(paymentPage);
        cash.performClick();
        TripFromBackend.await(() -> "STARTED".equals(trip.server.state.order("driver-1", next).get("status")));
        DriverOnTheWayController nextPage = (DriverOnTheWayController) org.robolectric.Robolectric.buildActivity(com.lanviren.taxi.driver.view.DriverOnTheWayActivity.class,
                trip.nextPage(com.lanviren.taxi.driver.view.DriverOnTheWayActivity.class)).setup().get().controller();
        assertEquals(next, nextPage.order.info().id.toString());
    }

    /** The dispatcher cancels the order linked to the trip: the trip page tells the driver, and then the trip ends without it (no short-trip question). */
    @Test
    public void aLinkedOrderCancelledByTheDispatcherLeavesTheTrip() throws Exception {
        DriverOnTheWayController page = tripPage();
        rideToTheDropoff(page);
        trip.server.cancelByDispatcher(linkNextOrder(page));
        TripFromBackend.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Order cancelled", Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        confirmDialog();
        android.view.View linked = page.view().findViewById(com.lanviren.taxi.driver.R.id.on_the_way_linked_order);
        TripFromBackend.await(() -> linked.getVisibility() == android.view.View.GONE);
        slide(page);
        paymentPage();
    }

    /** The dispatcher cancels the trip's order while an order is linked to it: the linked order starts and its trip page opens. */
    @Test
    public void theLinkedOrderStartsWhenTheTripsOrderIsCancelled() throws Exception {
        DriverOnTheWayController page = tripPage();
        rideToTheDropoff(page);
        String next = linkNextOrder(page);
        trip.server.cancelByDispatcher(page.order.info().id.toString());
        DriverOnTheWayController nextPage = (DriverOnTheWayController) org.robolectric.Robolectric.buildActivity(com.lanviren.taxi.driver.view.DriverOnTheWayActivity.class,
                trip.nextPage(com.lanviren.taxi.driver.view.DriverOnTheWayActivity.class)).setup().get().controller();
        assertEquals(next, nextPage.order.info().id.toString());
        assertEquals("STARTED", trip.server.state.order("driver-1", next).get("status"));
    }

    /** On the trip's last leg the driver accepts the stand-in's next offer on its page: the trip page shows it as the next order. Its id. */
    private String linkNextOrder(DriverOnTheWayController page) throws Exception {
        trip.offer(1200);
        android.app.Activity offerPage = org.robolectric.Robolectric.buildActivity(com.lanviren.taxi.driver.view.DriverPreorderOfferActivity.class,
                trip.nextPage(com.lanviren.taxi.driver.view.DriverPreorderOfferActivity.class)).setup().get();
        offerPage.findViewById(com.lanviren.taxi.driver.R.id.offer_accept).performClick();
        android.widget.TextView linked = page.view().findViewById(com.lanviren.taxi.driver.R.id.on_the_way_linked_order);
        TripFromBackend.await(() -> "Next order: 59.43, 24.75 · 12 USD".equals(String.valueOf(linked.getText())));
        return (String) trip.server.state.orders("driver-1").get(1).get("id");
    }

    /** The driver takes the passenger on board at the pickup and drives 5.6 km with the meter on: the trip page's meter shows the fare. */
    private void rideToTheDropoff(DriverOnTheWayController page) throws Exception {
        rideToTheDropoff(page, "8.56 USD");
    }

    private void rideToTheDropoff(DriverOnTheWayController page, String fare) throws Exception {
        driverAt(59.43, 24.75);
        slide(page);
        TripFromBackend.await(() -> page.order.status() == OrderStatus.ARRIVED);
        slide(page);
        TripFromBackend.await(() -> page.order.status() == OrderStatus.TRANSFERRING);
        driverAt(59.48, 24.75);
        android.widget.TextView price = (android.widget.TextView) ((binding.IconBinding) ((views.CropController) page.timerController.view).priceLabel).view();
        TripFromBackend.await(() -> fare.equals(String.valueOf(price.getText())));
    }

    /** The payment page the trip's end opens. */
    /** The payment page's Paid in cash, once the page offers it. */
    private static android.view.View cashButton(android.app.Activity paymentPage) throws Exception {
        android.view.View cash = paymentPage.findViewById(com.lanviren.taxi.driver.R.id.payment_cash_button);
        TripFromBackend.await(() -> cash.getVisibility() == android.view.View.VISIBLE);
        return cash;
    }

    /** The fare the stand-in books once the order is paid. */
    private long paidFare() throws Exception {
        TripFromBackend.await(() -> "FINISHED_PAID".equals(trip.server.state.orders("driver-1").get(0).get("status")));
        return ((Number) trip.server.state.orders("driver-1").get(0).get("fare")).longValue();
    }

    /** Takes the trip (the offer accepted on its page), rides it to the dropoff and slides to its end: the payment page. */
    private android.app.Activity rideToThePaymentPage() throws Exception {
        DriverOnTheWayController page = trip.tripPage();
        rideToTheDropoff(page);
        slide(page);
        return paymentPage();
    }

    private android.app.Activity paymentPage() throws Exception {
        return org.robolectric.Robolectric.buildActivity(com.lanviren.taxi.driver.view.DriverPaymentActivity.class, trip.nextPage(com.lanviren.taxi.driver.view.DriverPaymentActivity.class)).setup().get();
    }

    /** The driver taps Navigate and picks the navigator at that place of the list (Google Maps, then those installed). */
    private static void navigateWith(DriverOnTheWayController page, int choice) {
        page.view().findViewById(com.lanviren.taxi.driver.R.id.button_navigate).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
    }

    /** The trip page's slide: a slide to the track's end clicks it (SlideToActionView). */
    private static android.view.View slideView(DriverOnTheWayController page) {
        return page.view().findViewById(com.lanviren.taxi.driver.R.id.slide_to_action);
    }

    /** The driver slides the trip page's slide to its end (the countdown's lock is the slide's touch handling). */
    private static void slide(DriverOnTheWayController page) {
        slideView(page).performClick();
    }

    private long fixTime = System.currentTimeMillis();

    private void driverAt(double latitude, double longitude) {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(fixTime += 2000);
        fix.setAccuracy(5);
        fix.setElapsedRealtimeNanos((fixTime - System.currentTimeMillis()) * 1_000_000L); // fixes 2 s apart, as the app asks them
        Shadows.shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
    }
}
