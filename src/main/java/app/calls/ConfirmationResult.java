package app.calls;

/** What a confirmation dialog answered. */
public enum ConfirmationResult {
    SUCCESS_CONFIRMED
}
