/*
 * Enumerates time-verification actions: verifying, or opening the time settings.
 */
package events;

public enum TimeVerifyAction {

    VERIFY_TIME,
    OPEN_TIME_SETTINGS
}
