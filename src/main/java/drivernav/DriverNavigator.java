package drivernav;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;

import app.dispatch3.DriverNavigatorHost;
import app.orders2.BaseScreen;
import app.screen.factory.ScreenRouter;

import com.lanviren.taxi.android.presentation.BaseActivity;

import app.wiring.SystemChange;
import events.SystemEvent;

import navigation.ActivityNavigator;
import navigation.PendingNavigation;

import screen.Screen;

/**
 * The app's navigator. It follows the activities through the application's lifecycle callbacks:
 * a started (visible) activity is an active screen and the latest one is where navigations start
 * from; a stopped one is no longer active. navigateTo calls made while no screen is active are queued by
 * ActivityNavigator and replayed here, in order, as soon as a screen becomes active.
 */
public final class DriverNavigator extends ActivityNavigator
        implements DriverNavigatorHost, Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityReady(Activity activity) {
        this.activity = activity;
        // Each replayed navigation starts its activity from this one; the queue is emptied first
        // so that a navigation queued again while replaying is kept for the next screen.
        while (!pendingNavigations.isEmpty() && !activeScreens.isEmpty()) {
            PendingNavigation pending = (PendingNavigation) pendingNavigations.removeFirst();
            navigateTo(pending.target, pending.controllerId, pending.transition);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activeScreens.remove(activity);
        activeScreens.push(activity);
        refreshCallbackState();
        onActivityReady(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = true;
        onActivityReady(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumed = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activeScreens.remove(activity);
        refreshCallbackState();
        if (this.activity == activity) {
            this.activity = (Activity) activeScreens.peek();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activeScreens.remove(activity);
        // Navigations must not start from a destroyed activity; the next started one takes over.
        if (this.activity == activity) {
            this.activity = (Activity) activeScreens.peek();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A created activity is not on screen yet; it counts as an active screen once started. An
        // activity that shows a screen gets the one opened under its controller_id extra.
        if (activity instanceof BaseActivity) {
            Object screen = ScreenRouter.find(activity.getIntent().getIntExtra("controller_id", 0));
            if (screen instanceof Screen) {
                ((BaseActivity) activity).attach((Screen) screen);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // The pending navigations live in this process-wide navigator, not in the activity state.
    }

    /**
     * Follows the device changes the screens react to (the location providers and the network
     * connection) and hands each to the screens on screen.
     */
    public void followSystemEvents(Application app) {
        IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_TIME_CHANGED.equals(action) || Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
                    // A time set with the 24-hour extra is a change of the time format.
                    onSystemChange(Intent.ACTION_TIMEZONE_CHANGED.equals(action) ? SystemChange.TIME_ZONE
                            : intent.hasExtra("android.intent.extra.TIME_PREF_24_HOUR_FORMAT") ? SystemChange.TIME_FORMAT : SystemChange.DATE_TIME);
                    return;
                }
                boolean providers = LocationManager.PROVIDERS_CHANGED_ACTION.equals(action);
                onSystemEvent(providers ? SystemEvent.LOCATION_PROVIDERS : SystemEvent.NETWORK_CONNECTION_CHANGED);
                onSystemChange(providers ? SystemChange.LOCATION_PROVIDERS : SystemChange.NETWORK_CONNECTION_CHANGED);
            }
        };
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
    }

    /** Where the device's changes go for the session (RootDetector.onSystemConfigChanged); null: nowhere. */
    public java.util.function.Consumer<SystemChange> systemChanges;

    private void onSystemChange(SystemChange change) {
        // A new time zone regroups the days the screens on screen show (TransactionsPresenter.onTimezoneChanged).
        for (Object active : change == SystemChange.TIME_ZONE ? activeScreens.toArray() : new Object[0]) {
            if (active instanceof BaseActivity && ((BaseActivity) active).screen instanceof BaseScreen) {
                ((BaseScreen) ((BaseActivity) active).screen).onTimezoneChanged(settings.SettingChange.TIMEZONE);
            }
        }
        if (systemChanges != null) {
            systemChanges.accept(change);
        }
    }

    /** Hands a device change to the screens on screen (BaseScreen.onSystemEvent). */
    public void onSystemEvent(SystemEvent event) {
        for (Object active : activeScreens.toArray()) {
            if (active instanceof BaseActivity && ((BaseActivity) active).screen instanceof BaseScreen) {
                ((BaseScreen) ((BaseActivity) active).screen).onSystemEvent(event);
            }
        }
    }
}
