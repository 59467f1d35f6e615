package app.ui.command;

/**
 * Commands the location settings presenter sends to its view.
 */
public enum LocationCommand {
    TURN_ON_LOCATION_SERVICE,
    SHOW_LOCATION_POLICY,
    SET_FEATURES_TO_RESOLVE,
    UPDATE_PRIMARY_ACTION,
    SHOW_SECONDARY_ACTION,
    SHOW_LOCATION_PERMISSION_INFO
}
