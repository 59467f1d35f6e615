package app.geocoding;

import geo.GeoPoint;

import io.reactivex.rxjava3.core.Maybe;

/** Finds the address of a point on the map; nothing when there is none. */
public interface AddressResolver {
    Maybe resolve(GeoPoint geoPoint);
}
