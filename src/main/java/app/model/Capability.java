package app.model;

/** What the server lets the driver's profile do (model.DriverProfile.capabilities). */
public enum Capability {
    /** Addresses are looked up for the driver's positions. */
    GEOCODE
}
