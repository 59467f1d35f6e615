package app.geo;

import geo.GeoPoint;

/** A request to the backend for the address at a point, answered in the language of token. */
public final class AddressRequest {
    public GeoPoint location;
    public String token;
}
