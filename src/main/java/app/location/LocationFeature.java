package app.location;

/** What the app still needs before it can track the driver's location. */
public enum LocationFeature {
    /** The runtime location permission is not granted. */
    LOCATION_PERMISSION,
    /** The device's location service is off. */
    LOCATION_SERVICE
}
