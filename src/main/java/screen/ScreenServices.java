package screen;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import app.wiring.PickerSource;

import com.lanviren.taxi.driver.DriverApp;

import host.NavigatorHost;

import java.util.HashMap;
import java.util.Map;

/**
 * What a screen asks of the app while it runs (Screen.services): the loader of the image it waits
 * for (cancel() drops the pending pick request of its session) and the runtime permissions of the
 * pickers, asked from the activity in front.
 */
public final class ScreenServices {
    /** The request code the activity in front hands to onPermissionsResult. */
    public static final int PERMISSION_REQUEST_CODE = 0x1a6f;
    private static final Map<Integer, Runnable[]> waiting = new HashMap<>();
    private static int nextRequest = PERMISSION_REQUEST_CODE + 1;

    private final Screen screen;
    public final Loader loader = new Loader();
    private final Permissions permissions = new Permissions();

    public ScreenServices(Screen screen) {
        this.screen = screen;
    }

    public Permissions permissions() {
        return permissions;
    }

    /** The same as permissions() (Kotlin reads it as services.permissions). */
    public Permissions getPermissions() {
        return permissions;
    }

    /** The screens' key-value store. */
    public final ScreenStorage storage = ScreenStorage.shared();
    /** The values the backend configures. */
    public final RemoteConfig remoteConfig = new RemoteConfig(storage);

    /**
     * Signs the driver out: forgets the driver's state and what the screens stored, closes the
     * screen, logs the session out (SessionImpl.logout) and then starts the app again from its
     * launcher activity on a new task.
     */
    public void logout() {
        app.state.DriverState.current().clear();
        storage.clear();
        screen.close();
        DriverApp app = DriverApp.getInstance();
        if (app == null) {
            return;
        }
        // The session logs out (CLOSE_AUTH while connected, the credential forgotten); then the launcher opens.
        app.session.logout().onErrorComplete().subscribe(() -> {
            android.content.Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launch != null) {
                launch.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
                app.startActivity(launch);
            }
        });
    }

    /** The app's navigator (the host a screen's contexts are built in), or null outside DriverApp. */
    public static drivernav.DriverNavigator navigator() {
        DriverApp app = DriverApp.getInstance();
        return app == null ? null : app.navigator;
    }

    /**
     * Hands the result of a permission request to its callbacks (the granted one when every
     * permission was granted, the declined one otherwise); false for a code this class did not ask.
     */
    public static boolean onPermissionsResult(int requestCode, int[] grantResults) {
        Runnable[] callbacks;
        synchronized (waiting) {
            callbacks = waiting.remove(requestCode);
        }
        if (callbacks == null) {
            return false;
        }
        boolean granted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
        }
        Runnable callback = granted ? callbacks[0] : callbacks[1];
        if (callback != null) {
            callback.run();
        }
        return true;
    }

    /** The image the screen waits for. */
    public final class Loader implements NavigatorHost {
        /** Drops the pending image request of the screen's session, if any. */
        public void cancel() {
            host.HostPresenter owner = screen.host;
            if (owner != null && owner.pickRequest.isPending()) {
                owner.pickRequest.cancel();
            }
        }
    }

    /** The runtime permissions of the image pickers. */
    public final class Permissions {
        /**
         * Asks the driver for the location permission from the activity in front, if any; once granted,
         * the screens on screen read the location state again (the main page's closes the location page).
         */
        public void request() {
            drivernav.DriverNavigator navigator = navigator();
            Activity activity = navigator == null ? null : navigator.activity;
            if (activity != null && Build.VERSION.SDK_INT >= 23) {
                synchronized (waiting) {
                    waiting.put(PERMISSION_REQUEST_CODE, new Runnable[] {() -> navigator.onSystemEvent(events.SystemEvent.LOCATION_PROVIDERS), null});
                }
                activity.requestPermissions(new String[] {android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE);
            }
        }

        /**
         * Runs onGranted when the picker's permission is held, or once the driver grants it;
         * onDeclined when it is refused or no activity is in front. onRationale, when given, runs
         * instead of asking again after the driver refused once.
         */
        public void requestPermission(PickerSource source, Runnable onGranted, Runnable onRationale, Runnable onDeclined) {
            drivernav.DriverNavigator navigator = navigator();
            Activity activity = navigator == null ? null : navigator.activity;
            if (Build.VERSION.SDK_INT < 23 || (activity != null
                    && activity.checkSelfPermission(source.permission) == PackageManager.PERMISSION_GRANTED)) {
                if (onGranted != null) {
                    onGranted.run();
                }
                return;
            }
            if (activity == null) {
                if (onDeclined != null) {
                    onDeclined.run();
                }
                return;
            }
            if (onRationale != null && activity.shouldShowRequestPermissionRationale(source.permission)) {
                onRationale.run();
                return;
            }
            int code;
            synchronized (waiting) {
                code = nextRequest++ & 0xffff;
                waiting.put(code, new Runnable[] {onGranted, onDeclined});
            }
            activity.requestPermissions(new String[] {source.permission}, code);
        }
    }
}
