package com.lanviren.taxi.driver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.network.EndpointRegistry;

import backend.BackendServer;
import backend.BackendState;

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
    public static BackendServer backend() throws IOException {
        BackendServer server = BackendServer.start(0);
        System.setProperty(EndpointRegistry.SETTING, server.webSocketUrl());
        return server;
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

    /** Runs the main looper until the condition holds (at most 10 s); fails when it does not. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
