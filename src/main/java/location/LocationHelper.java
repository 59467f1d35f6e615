package location;

import android.content.Context;
import android.location.LocationManager;

/**
 * Starts the driver's location updates. silent: start without asking the driver anything (no
 * settings dialog) when location is off. started and highAccuracy tell what the last start asked;
 * enabled whether a location provider was on then.
 */
public final class LocationHelper {
    public final Context context;
    public boolean silent;
    public boolean started;
    public boolean highAccuracy;
    public boolean enabled;
    /** How many times the driver would have been asked to turn location on (a start while not silent, with location off). */
    public int settingsRequests;

    public LocationHelper(Context context) {
        this.context = context;
    }

    public void start(boolean highAccuracy) {
        this.highAccuracy = highAccuracy;
        this.started = true;
        this.enabled = isLocationEnabled();
        if (!enabled && !silent) {
            settingsRequests++;
        }
    }

    public boolean isLocationEnabled() {
        LocationManager manager = context != null ? (LocationManager) context.getSystemService(Context.LOCATION_SERVICE) : null;
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
