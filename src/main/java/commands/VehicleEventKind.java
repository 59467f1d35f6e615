package commands;

/**
 * What the vehicle presenter tells its form (app.vehicle.VehiclePresenter reads the ordinal): edit mode,
 * loading, image, forward to the parent, permission declined, vehicle values, generic error, image
 * options, input error, passenger range error, account error, save failed (offers a retry), notice.
 */
public enum VehicleEventKind {
    SET_EDIT_MODE,
    SET_LOADING,
    SHOW_IMAGE,
    FORWARD_TO_PARENT,
    SHOW_PERMISSION_DECLINED,
    SHOW_VEHICLE,
    SHOW_GENERIC_ERROR,
    SHOW_IMAGE_OPTIONS,
    SHOW_INPUT_ERROR,
    SHOW_PASSENGER_RANGE_ERROR,
    SHOW_ACCOUNT_ERROR,
    SHOW_SAVE_FAILED,
    SHOW_NOTICE
}
