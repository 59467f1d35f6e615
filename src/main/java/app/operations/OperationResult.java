package app.operations;

/**
 * The buttons a settings page can offer to close it (SettingsEvent.SHOW_OPERATIONS).
 */
public enum OperationResult {
    OK
}
