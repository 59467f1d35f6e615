package app.geocoding;

import analytics.Analytics;

import app.geo.GeocoderConfig;

import geo.GeoPoint;

import io.reactivex.rxjava3.core.Maybe;

/**
 * Where addresses come from: the backend's geocoder while the driver's profile grants it
 * (Capability.GEOCODE; app.session.ProfileTask sets enabled), the Android platform geocoder
 * otherwise. Each lookup is counted in analytics by the geocoder that served it.
 */
public final class AddressSource extends GeocoderConfig {
    public final AddressResolver server;
    public final AddressResolver platform;

    public AddressSource(AddressResolver server, AddressResolver platform) {
        this.server = server;
        this.platform = platform;
    }

    public Maybe resolve(GeoPoint geoPoint) {
        if (enabled) {
            return server.resolve(geoPoint).doOnSubscribe(disposable -> Analytics.track("DEV_Geo_Geocode_Used_On_Server"));
        }
        return platform.resolve(geoPoint).doOnSubscribe(disposable -> Analytics.track("DEV_Geo_Geocode_Used_On_Platform"));
    }
}
