// Stand-in for the Maps SDK's map renderer (Google Play services, not served by Maven Central): the remote
// side of IGoogleMapDelegate that a map fragment (BaseFragment) makes. It keeps what the app's calls set:
// the padding (39), the my-location layer (22: while on, the device's fixes from the LocationManager are the
// driver's position on the map) and the circles added (35; a circle's code 1 removes it).
package mapview;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import parcels.ParcelHelper;
import shapes.CircleSpec;

public final class MapRenderer extends Binder implements LocationListener {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate";

    private final LocationManager locations;
    /** Left, top, right, bottom, in pixels. */
    public final int[] padding = new int[4];
    public boolean myLocationEnabled;
    /** The position the my-location layer shows, or null. */
    public Location myLocation;
    /** The circles on the map. */
    public final List<CircleSpec> circles = new ArrayList<>();

    public MapRenderer(Context context) {
        this.locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(DESCRIPTOR);
        switch (code) {
            case 39:
                for (int i = 0; i < 4; i++) {
                    padding[i] = data.readInt();
                }
                break;
            case 22:
                setMyLocationEnabled(data.readInt() != 0);
                break;
            case 35: {
                CircleSpec circle = (CircleSpec) ParcelHelper.readParcelable(data, CircleSpec.CREATOR);
                circles.add(circle);
                reply.writeNoException();
                reply.writeStrongBinder(new Circle(circle));
                return true;
            }
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }

    private void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        locations.removeUpdates(this);
        if (!enabled) {
            return;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (locations.getAllProviders().contains(provider)) {
                    Location last = locations.getLastKnownLocation(provider);
                    if (last != null && myLocation == null) {
                        myLocation = last;
                    }
                    locations.requestLocationUpdates(provider, 1000L, 0f, this, Looper.getMainLooper());
                }
            } catch (SecurityException e) {
                // Without the location permission the layer shows no position.
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        myLocation = location;
    }

    /** A circle's remote side (ICircleDelegate): code 1 takes it off the map. */
    private final class Circle extends Binder {
        private final CircleSpec spec;

        Circle(CircleSpec spec) {
            this.spec = spec;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            if (code != 1) {
                return false;
            }
            circles.remove(spec);
            reply.writeNoException();
            return true;
        }
    }
}
