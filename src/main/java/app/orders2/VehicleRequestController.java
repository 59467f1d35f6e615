package app.orders2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import location.LocationHelper;

import model.DriverPreferences;

import settings.SettingsStore;

/**
 * Checks what going to work needs (ServiceCheckSupplier): location services usable (mode 0) and
 * at least one working channel picked (other modes).
 */
public final class VehicleRequestController {
    public final core.AppContext appContext;
    public final LocationHelper locationHelper;
    public final PermissionChecker permissionChecker;
    /** Whether the last failed channel check asked to show the channels screen. */
    public boolean channelsRequested;

    public VehicleRequestController(core.AppContext appContext) {
        this.appContext = appContext;
        this.locationHelper = new LocationHelper(appContext != null ? appContext.context : null);
        this.permissionChecker = new PermissionChecker(appContext != null ? appContext.context : null);
    }

    /** True when the driver picked a working channel; otherwise the channels screen is asked for when showIfMissing. */
    public boolean checkChannels(boolean showIfMissing) {
        Object preferences = SettingsStore.of(appContext).preferences;
        java.util.List channels = preferences instanceof DriverPreferences ? ((DriverPreferences) preferences).workingChannels : null;
        boolean ok = channels != null && !channels.isEmpty();
        if (!ok && showIfMissing) {
            channelsRequested = true;
        }
        return ok;
    }

    /** What keeps location from being used: the missing permission or "location_disabled"; null when nothing does. */
    public static final class PermissionChecker {
        public final Context context;

        public PermissionChecker(Context context) {
            this.context = context;
        }

        public String check(VehicleRequestController owner) {
            if (context == null) {
                return Manifest.permission.ACCESS_FINE_LOCATION;
            }
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return Manifest.permission.ACCESS_FINE_LOCATION;
            }
            return owner.locationHelper.enabled || owner.locationHelper.isLocationEnabled() ? null : "location_disabled";
        }
    }
}
