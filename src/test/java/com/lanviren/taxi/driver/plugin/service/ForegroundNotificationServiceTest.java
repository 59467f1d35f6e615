/*
 * Both tests bring the app to a state in which it asks to start ForegroundNotificationService,
 * then build that service with Robolectric from the recorded start intent. They read the content
 * intent of its foreground notification, which is the intent a tap would send, and open
 * DriverLauncherActivity with it. Each test then checks which page follows. The first test reaches
 * that state by going online from the main page, and the second by reaching a trip page through
 * TripFromBackend. Each test assigns the backend field, and the @After hook closes it.
 */
package com.lanviren.taxi.driver.plugin.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;

import app.state.DriverState;

import backend.BackendServer;

import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import proto.StringRequest;

import protocol.Message;

/** Going online starts the foreground notification, whose tap opens the app's launcher, which shows the signed-in session's page without a second login. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundNotificationServiceTest {
    /**
     * Assigned by each test, from AppStart or from the trip helper, and closed after every test.
     */
    private BackendServer backend;

    @After
    public void stopBackend() {
        backend.close();
        DriverState.current().contactInfo = null; // the stand-in's contacts stay with this test
    }

    @Test
    public void goingOnlineShowsTheNotificationWhoseTapOpensTheApp() throws Exception {
        backend = AppStart.backend();
        Activity main = AppStart.knownDriver();
        AppStart.goOnline(main, "city");
        // The service start comes some time after going online, so the test polls. peek leaves the
        // intent queued so that the next line can take it.
        AppStart.await(() -> shadowOf(DriverApp.getInstance()).peekNextStartedService() != null);
        Intent started = shadowOf(DriverApp.getInstance()).getNextStartedService();
        assertEquals(ForegroundNotificationService.class.getName(), started.getComponent().getClassName());

        // Robolectric does not run a service just because its start was recorded. The test builds
        // the service with that intent and runs create and then startCommand (flags 0, start id
        // 1), so a foreground notification exists to read.
        ForegroundNotificationService service = Robolectric.buildService(ForegroundNotificationService.class, started).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The content intent is a PendingIntent, and its shadow returns the Intent it wraps.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DriverLauncherActivity.class.getName(), tap.getComponent().getClassName());

        // Tapped while signed in: the launcher opens the session's page and signs in no second time.
        TestObserver<Message> sent = DriverApp.getInstance().session.connectionManager.outgoing.test();
        // The launcher is built only after the outgoing messages are subscribed to, so everything
        // sent from the tap on is collected for the final check that no StringRequest went out.
        Activity launcher = Robolectric.buildActivity(DriverLauncherActivity.class, tap).setup().get();
        // Waiting for the launcher to finish ensures it has handed on before the started page is
        // checked.
        AppStart.await(launcher::isFinishing);
        AppStart.started(DriverMainActivity.class);
        assertFalse(sent.values().stream().anyMatch(message -> message instanceof StringRequest));
    }

    /** Tapped during a trip: the launcher brings the driver to the trip's page, which stays open. */
    @Test
    public void tappedDuringATripItOpensTheTripPage() throws Exception {
        app.orders2.TripFromBackend trip = new app.orders2.TripFromBackend(DriverApp.getInstance());
        backend = trip.server;
        trip.tripPage();
        // No polling is needed here, because the service start is already recorded by the time
        // tripPage returns.
        Intent started = shadowOf(DriverApp.getInstance()).getNextStartedService();
        ForegroundNotificationService service = Robolectric.buildService(ForegroundNotificationService.class, started).create().startCommand(0, 1).get();
        Intent tap = shadowOf(shadowOf(service).getLastForegroundNotification().contentIntent).getSavedIntent();
        Activity launcher = Robolectric.buildActivity(DriverLauncherActivity.class, tap).setup().get();
        AppStart.await(launcher::isFinishing);
        Activity page = AppStart.started(DriverOnTheWayActivity.class);
        android.widget.TextView title = page.findViewById(R.id.on_the_way_title);
        assertEquals("On the way to the pickup", title.getText().toString());
        assertFalse(page.isFinishing());
    }
}
