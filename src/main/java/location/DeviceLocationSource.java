package location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import app.logging.Logger;
import app.model.Location;

import callbacks.SessionCallbacks;

/**
 * The device's location fixes, from the platform's LocationManager (GPS and network providers), handed
 * to the callbacks set; setting callbacks again asks for updates again (after the location permission
 * was granted), null stops them. Without the permission no fix comes.
 */
public final class DeviceLocationSource implements LocationSource, LocationListener {
    public final Logger logger = Logger.forClass(DeviceLocationSource.class);
    private final LocationManager manager;
    private volatile SessionCallbacks callbacks;

    public DeviceLocationSource(Context context) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void setCallbacks(SessionCallbacks callbacks) {
        this.callbacks = callbacks;
        if (manager == null) {
            return;
        }
        manager.removeUpdates(this);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (callbacks != null && manager.getAllProviders().contains(provider)) {
                    manager.requestLocationUpdates(provider, 1000L, 0f, this, Looper.getMainLooper());
                }
            } catch (SecurityException e) {
                logger.warn("No location permission; no fixes from " + provider);
            }
        }
    }

    @Override
    public void onLocationChanged(android.location.Location fix) {
        Location location = new Location(fix.getLatitude(), fix.getLongitude(), fix.getTime());
        location.accuracy = fix.hasAccuracy() ? fix.getAccuracy() : -1f;
        location.provider = fix.getProvider();
        location.mocked = android.os.Build.VERSION.SDK_INT >= 31 ? fix.isMock() : fix.isFromMockProvider();
        SessionCallbacks to = callbacks;
        if (to != null) {
            to.onLocationChanged(location);
        }
    }
}
