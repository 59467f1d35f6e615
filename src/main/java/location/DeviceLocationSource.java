package location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import app.location.LocationListCollector;
import app.logging.Logger;
import app.model.Location;
import app.os.MainHandler;
import app.security.root.RootDetector;
import app.tracking.LocationObserver;

import callbacks.SessionCallbacks;

import registry.ListenerRegistry;
import registry.RegistryListener;

/**
 * The device's location fixes, from the platform's LocationManager (GPS and network providers), handed
 * to the observers registered here: the location filter, which hands the fixes it lets through to
 * the callbacks set; setting callbacks again asks for updates again (after the location permission
 * was granted), null stops them. Without the permission no fix comes.
 */
public final class DeviceLocationSource extends ListenerRegistry implements LocationSource, LocationListener {
    public final Logger logger = Logger.forClass(DeviceLocationSource.class);
    /** Registered with this source only while it has a listener (the callbacks set). */
    public final LocationListCollector filter = new LocationListCollector(new RootDetector(this, 0), new MainHandler());
    private final LocationManager manager;
    private volatile SessionCallbacks callbacks;

    public DeviceLocationSource(Context context) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void setCallbacks(SessionCallbacks callbacks) {
        if (this.callbacks != null) {
            filter.removeListener(this.callbacks);
        }
        this.callbacks = callbacks;
        if (callbacks != null) {
            filter.addListener(callbacks);
        }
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
        for (RegistryListener observer : snapshot()) {
            ((LocationObserver) observer).onLocationChanged(location);
        }
    }
}
