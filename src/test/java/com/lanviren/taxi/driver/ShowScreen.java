package com.lanviren.taxi.driver;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.network.EndpointRegistry;
import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): starts the backend stand-in and points the app's backend setting at it;
 * the host creates DriverApp, then this opens the launcher activity, or the activity named by
 * -Dscreen=, and prints the visible views with their ids and texts.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {
    @Test
    public void show() throws Exception {
        // The backend stand-in on loopback; the app's backend setting points at it.
        BackendServer backend = BackendServer.start(0);
        System.setProperty(EndpointRegistry.SETTING, backend.webSocketUrl());
        System.out.println("Backend stand-in: " + backend.webSocketUrl());
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        // The session's connect step (SessionSupplier kind 0) opens its connection at that address.
        ((io.reactivex.rxjava3.core.Completable) new app.session.SessionSupplier(app.session, 0).get()).blockingAwait();
        String name = System.getProperty("screen", "");
        Intent intent;
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
            name = launcher.activityInfo.name;
            intent = main.setClassName(app, name);
        } else {
            intent = new Intent().setClassName(app, name);
        }
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Screen: " + name + (activity.isResumed() ? " (resumed)" : ""));
        print(activity.getWindow().getDecorView(), activity.getResources(), "");
        backend.close();
    }

    private static void print(View view, Resources resources, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(resources.getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), resources, indent + "  ");
            }
        }
    }
}
