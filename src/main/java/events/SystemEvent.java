package events;

/**
 * Changes of the device the screens react to: the location providers or the network connection changed.
 */
public enum SystemEvent {
    LOCATION_PROVIDERS,
    NETWORK_CONNECTION_CHANGED
}
