package location;

import java.util.Set;

/**
 * A screen that can ask the driver for location access (app.orders2.LocationAwareScreen): it shows
 * why the permission is needed, opens the permission request and closes its location dialog.
 */
public interface LocationPermissionHost {

    /** Shows why the location permission is needed; the callback runs when the driver closes it. */
    void showPermissionInfo(Runnable onClosed);

    /** Closes the location dialog the screen shows, if any. */
    void dismissActiveDialog();

    /**
     * Opens the request for the permissions (a set of LocationRequirement); true when the request
     * was opened, false when the screen cannot ask now.
     */
    boolean requestPermissions(Set permissions, boolean fromSettings);

    /** Whether the screen shows a location dialog now. */
    boolean hasActiveDialog();
}
