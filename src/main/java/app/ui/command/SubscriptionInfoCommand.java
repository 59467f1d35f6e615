/*
 * Enum with one constant, SHOW_SUBSCRIPTION_INFO, and no other members.
 */
package app.ui.command;

public enum SubscriptionInfoCommand {
    SHOW_SUBSCRIPTION_INFO
}
