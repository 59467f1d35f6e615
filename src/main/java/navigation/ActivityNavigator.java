/*
 * Launches activities from the current Activity, gated on whether activeScreens is empty.
 * navigateTo starts the target with a controller_id extra and an optional custom transition when a
 * screen is active, and otherwise stores the request as a PendingNavigation. openAppSettings uses
 * the same gate but drops the request instead of queueing it. refreshCallbackState reports that
 * same emptiness to the connectivity listener.
 */
package navigation;

import app.session.ConnectivityListener;

import app.ui2.TransitionType;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.messaging.r_2;

import com.lanviren.taxi.driver.R;
import java.util.ArrayDeque;
import java.util.LinkedList;

import app.imagepicker.TransitionAnimations;

import launch.ActivityLauncher;

import app.logging.Logger;

import host.NavigatorHost;

public abstract class ActivityNavigator implements NavigatorHost {
    public Activity activity;

    public r_2 pushHandler;
    public final LinkedList pendingNavigations = new LinkedList();
    public final ArrayDeque activeScreens = new ArrayDeque();
    public boolean resumed;
    public ConnectivityListener callback;

    public static final Logger log = Logger.getInstance();

    public final void refreshCallbackState() {
        if (callback != null) {
            // True while at least one screen is active; a null listener skips the report entirely.
            boolean hasScreens = !activeScreens.isEmpty();
            callback.onConnectivityChanged(hasScreens);
        }
    }

    public final void openAppSettings() {
        // With no active screen the settings request is dropped, not queued like navigateTo's.
        if (!activeScreens.isEmpty()) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            ActivityLauncher.launch(activity, intent, R.string.error_no_app_settings);
        }
    }

    public abstract void onActivityReady(Activity activity);

    public final void navigateTo(Class activityClass, int controllerId, TransitionType transition) {
        if (!activeScreens.isEmpty()) {
            // activity serves as the Intent context, so it must be set whenever activeScreens is
            // non-empty.
            Intent intent = new Intent(this.activity, activityClass);
            intent.putExtra("controller_id", controllerId);
            this.activity.startActivity(intent);
            // DEFAULT_SYSTEM keeps the platform transition; any other type overrides it with
            // TransitionAnimations' enter/exit pair.
            if (transition != TransitionType.DEFAULT_SYSTEM) {
                this.activity.overridePendingTransition(TransitionAnimations.enterAnimation(transition),
                        TransitionAnimations.exitAnimation(transition));
            }
        } else {
            // No screen is active yet, so the navigation is queued.
            pendingNavigations.add(new PendingNavigation(activityClass, controllerId, transition));
        }
    }
}
