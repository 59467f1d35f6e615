/*
 * Six validation error constants with no fields or behaviour.
 */
package app.ui.command;

public enum VehicleValidationError {
    MODEL_INVALID,
    COLOR_INVALID,
    YEAR_EMPTY,
    YEAR_INVALID,
    PLATE_NUMBER_INVALID,
    PASSENGER_NUMBER_EMPTY
}
