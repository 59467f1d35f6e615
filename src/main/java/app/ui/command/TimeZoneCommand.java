/*
 * Two command constants with no fields or behaviour.
 */
package app.ui.command;

public enum TimeZoneCommand {
    TIMEZONE,
    TIME_AND_TIMEZONE
}
