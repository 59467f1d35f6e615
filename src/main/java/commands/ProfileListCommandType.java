package commands;

/**
 * The command types of the profile list screen (ScreenFeature variant 2), in the order its reduce reads
 * them; named as the profile presenter sends them (app.ui.command.ProfileCommand, app.orders2.ScreenInitializer
 * kind 2): the driver's name as the description, the items, the logout confirmation, the progress.
 */
public enum ProfileListCommandType {
    SET_FULL_NAME,
    SHOW_PROFILE_ITEMS,
    REQUEST_CONFIRM_LOGOUT,
    SHOW_PROGRESS,
    SHOW_ATTENTION,
    SHOW_PROFILE_INFO
}
