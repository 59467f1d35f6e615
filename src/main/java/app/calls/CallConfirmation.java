package app.calls;

/** The call-confirmation dialog's action. */
public enum CallConfirmation {
    CONFIRM_CALL
}
