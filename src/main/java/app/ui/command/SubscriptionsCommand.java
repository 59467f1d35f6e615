/*
 * Enum with one constant, SET_SUBSCRIPTIONS, and no other members.
 */
package app.ui.command;

public enum SubscriptionsCommand {
    SET_SUBSCRIPTIONS
}
