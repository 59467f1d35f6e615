package com.lanviren.taxi.driver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.network.EndpointRegistry;

import backend.BackendServer;
import backend.BackendState;

import com.lanviren.taxi.android.presentation.BaseActivity;
import com.lanviren.taxi.driver.view.DriverSelectChannelsActivity;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * The app's start as the host runs it, for the tests: backend() starts the stand-in and points the
 * backend setting at it; knownDriver() / launch(credential) start the launcher with the credential kept
 * the way sign-in keeps it, and return the page in front once the launcher has moved on.
 */
public final class AppStart {
    private AppStart() {
    }

    /** The backend stand-in on loopback, with the backend setting pointed at it; call it before the launcher starts. */
    public static BackendServer backend() throws Exception {
        return backend(System::currentTimeMillis);
    }

    /** The same, the stand-in's state on that clock. */
    public static BackendServer backend(BackendState.Clock clock) throws Exception {
        BackendServer server = BackendServer.start(BackendState.withSampleData(clock), 0);
        app.state.DriverState.current().clear(); // app-wide state a test before left (a new process starts without it)
        java.lang.reflect.Field open = app.screen.factory.ScreenRouter.class.getDeclaredField("OPEN"); // and the screens it left open
        open.setAccessible(true);
        ((java.util.Map<?, ?>) open.get(null)).clear();
        System.setProperty(EndpointRegistry.SETTING, server.webSocketUrl());
        return server;
    }

    /** The backend stand-in around each test of a class: {@code @Rule public final AppStart.Backend backend = new AppStart.Backend();} */
    public static final class Backend extends org.junit.rules.ExternalResource {
        public BackendServer server;

        @Override
        protected void before() throws Exception {
            server = backend();
        }

        @Override
        protected void after() {
            server.close();
            System.clearProperty(EndpointRegistry.SETTING);
        }
    }

    /**
     * The backend goes out of reach (the app's socket ends), its data changes meanwhile, and it comes back
     * on its port; then the device tells the app that the network is back. Returns the backend running now.
     */
    public static BackendServer outOfReach(BackendServer backend, java.util.function.Consumer<BackendState> meanwhile) throws Exception {
        int port = backend.port();
        backend.close();
        await(() -> !DriverApp.getInstance().session.presenter.isConnected());
        meanwhile.accept(backend.state);
        BackendServer back = BackendServer.start(backend.state, port);
        DriverApp.getInstance().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        return back;
    }

    /** Starts the launcher as the stand-in's sample driver; returns the page it moves on to (the main page). */
    public static Activity knownDriver() throws Exception {
        return launch(BackendState.SAMPLE_CREDENTIAL);
    }

    /** Starts the launcher with this credential kept (null: none); returns the page it moves on to. */
    public static Activity launch(String credential) throws Exception {
        Activity launcher = startLauncher(credential);
        await(launcher::isFinishing);
        return next();
    }

    /** Starts the launcher (the manifest's MAIN/LAUNCHER activity) with this credential kept (null: none) and returns it. */
    public static Activity startLauncher(String credential) throws Exception {
        DriverApp app = DriverApp.getInstance();
        app.session.connectionManager.storage.put(DriverLauncherActivity.Controller.CREDENTIAL, credential);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main.setClassName(app, name)).setup().get();
    }

    /** The page the app started last, created and shown as the host shows it; fails when none was started. */
    public static Activity next() throws Exception {
        Intent intent = shadowOf(DriverApp.getInstance()).getNextStartedActivity();
        assertTrue("no page was started", intent != null);
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Goes online from the main page as a driver who allowed location; with a channel, the first time:
     * the channels page opens (no working channel picked yet), the driver picks it and taps Done.
     */
    public static void goOnline(Activity mainPage, String channel) throws Exception {
        shadowOf(DriverApp.getInstance()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        mainPage.findViewById(R.id.main_go_online).performClick();
        if (channel != null) {
            // The driver taps the channel's row in the page's list, then Done.
            Activity channels = started(DriverSelectChannelsActivity.class);
            channelRow(channels, channel).performClick();
            channels.findViewById(R.id.select_channels_done).performClick();
        }
    }

    /** The channel's row in the channels page's list, once the list shows it. */
    public static android.view.View channelRow(Activity channels, String channel) throws Exception {
        androidx.recyclerview.widget.RecyclerView list = channels.findViewById(R.id.select_channels_list);
        android.view.View[] row = new android.view.View[1];
        await(() -> {
            for (int i = 0; row[0] == null && i < list.getChildCount(); i++) {
                android.widget.TextView name = list.getChildAt(i).findViewById(R.id.select_item_text);
                row[0] = channel.equals(name.getText().toString()) ? list.getChildAt(i) : null;
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** The next page of that activity the app started (pages started before it are passed over), created and shown. */
    public static BaseActivity started(Class<? extends Activity> activity) throws Exception {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(DriverApp.getInstance()).getNextStartedActivity()) != null) {
                found[0] = activity.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return found[0] != null;
        });
        return (BaseActivity) Robolectric.buildActivity(activity, found[0]).setup().get();
    }

    /** The driver leaves the app: the host pauses and stops every page shown. Returns them, to come back to. */
    public static Activity[] leaveApp() {
        Activity[] pages = (Activity[]) DriverApp.getInstance().navigator.activeScreens.toArray(new Activity[0]);
        android.app.Instrumentation host = new android.app.Instrumentation();
        for (Activity page : pages) {
            host.callActivityOnPause(page);
            host.callActivityOnStop(page);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return pages;
    }

    /** The driver comes back to those pages: the host starts and resumes them again. */
    public static void comeBack(Activity[] pages) {
        android.app.Instrumentation host = new android.app.Instrumentation();
        for (Activity page : pages) {
            host.callActivityOnRestart(page);
            host.callActivityOnStart(page);
            host.callActivityOnResume(page);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (at most 10 s); fails when it does not. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
