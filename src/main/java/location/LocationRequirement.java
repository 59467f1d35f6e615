package location;

/** What the app needs before it can follow the driver's location (the location dialog asks for the missing ones). */
public enum LocationRequirement {
    /** The app's permission to read the device's location. */
    LOCATION_PERMISSION,
    /** The device's location is switched off. */
    LOCATION_SERVICES
}
