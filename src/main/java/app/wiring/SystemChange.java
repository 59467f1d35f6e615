package app.wiring;

/**
 * A change of the device's settings the session reacts to (RootDetector.onSystemConfigChanged):
 * the time zone (ordinal 0, the formatter takes the new zone), the date or time, the network
 * connection, the 12/24-hour time format (ordinal 3, the formatter drops its cached pattern) and
 * the location providers.
 */
public enum SystemChange {
    TIME_ZONE,
    DATE_TIME,
    NETWORK_CONNECTION_CHANGED,
    TIME_FORMAT,
    LOCATION_PROVIDERS
}
