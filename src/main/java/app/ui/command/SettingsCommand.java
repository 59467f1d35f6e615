package app.ui.command;

/**
 * Commands the settings presenter sends to its view.
 */
public enum SettingsCommand {
    SET_ITEMS
}
