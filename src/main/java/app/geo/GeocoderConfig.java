package app.geo;

/** Whether geocoding may run; the session sets it from the profile's capabilities (app.session.ProfileTask). */
public class GeocoderConfig {
    public volatile boolean enabled = true;
}
