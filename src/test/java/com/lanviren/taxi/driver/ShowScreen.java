package com.lanviren.taxi.driver;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): starts the backend stand-in and points the app's backend setting at it;
 * the host creates DriverApp and starts the launcher, which connects and signs in by itself (with the
 * credential given as -Dcredential=, kept as sign-in keeps it; none by default); this waits until the
 * launcher has moved on and prints the page in front, its visible views with their ids and texts. With
 * -Dscreen= it opens that activity instead.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {
    @Test
    public void show() throws Exception {
        BackendServer backend = AppStart.backend();
        System.out.println("Backend stand-in: " + backend.webSocketUrl());
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        String name = System.getProperty("screen", "");
        Activity activity = name.isEmpty() ? AppStart.launch(System.getProperty("credential"))
                : Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), new Intent().setClassName(app, name)).setup().get();
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Screen: " + activity.getClass().getName() + (activity.isResumed() ? " (resumed)" : ""));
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
