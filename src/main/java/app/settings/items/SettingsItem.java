package app.settings.items;

/**
 * The rows of the driver's settings list. The presenter switches on the ordinals, so the order is
 * part of the contract. enabled is the row's switch (only FLOATING_BUTTON has one); it is set on
 * the constant each time the list is built.
 */
public enum SettingsItem {
    SUBSCRIPTION_DETAILS,
    CHANNELS,
    BACKGROUND_RESTRICTIONS,
    FLOATING_BUTTON,
    GET_IN_TOUCH,
    CONTACT_SETTINGS;

    public boolean enabled;
}
