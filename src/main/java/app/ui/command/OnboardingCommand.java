/*
 * Three command constants with no fields or behaviour.
 */
package app.ui.command;

public enum OnboardingCommand {
    SET_ONBOARDING_MODE,
    SHOW_PROGRESS,
    SHOW_CONTACT_MANAGER_NOTIFICATION
}
