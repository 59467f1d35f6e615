/*
 * Enum with one constant, ENABLE_SET_TIME, and no other members.
 */
package app.ui.command;

public enum SetTimeCommand {
    ENABLE_SET_TIME
}
