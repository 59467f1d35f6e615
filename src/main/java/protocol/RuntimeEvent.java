package protocol;

/**
 * What happened to the app or the device while an order ran, reported to the server by name in an
 * OrderEventMessage.
 */
public enum RuntimeEvent {
    APP_RESTORED_DETECTED,
    DEVICE_REBOOT_DETECTED,
    GPS_TURN_ON,
    GPS_TURN_OFF,
    NETWORK_TURN_ON,
    NETWORK_TURN_OFF,
    // A fix from a mock location provider (app.callbacks.DispatchListener kind 11 names it DetectionEvent).
    FAKE_LOCATION_DETECTED
}
