package app.events;

/**
 * Registration form fields the driver finished filling in.
 */
public enum InputStep {
    NAME_INPUT_COMPLETED,
    PHONE_INPUT_COMPLETED,
    EMAIL_INPUT_COMPLETED,
    EMERGENCY_PHONE_INPUT_COMPLETED
}
