package location;

import android.content.Context;
import android.location.LocationManager;

/** Whether the device's GPS and network location providers are switched on, asked at each call. */
public final class LocationProviders {
    public final LocationManager manager;

    public LocationProviders(Context context) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean isGpsEnabled() {
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public boolean isNetworkEnabled() {
        return manager != null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
