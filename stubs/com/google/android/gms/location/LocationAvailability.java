// Stand-in for com.google.android.gms.location.LocationAvailability (Google Play services, not served by
// Maven Central): whether the fused location provider can currently give locations. A status d of 1000
// or more means no location is available.
package com.google.android.gms.location;

public final class LocationAvailability {
    public final int d;

    public LocationAvailability(int status) {
        this.d = status;
    }
}
