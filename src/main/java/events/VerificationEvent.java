package events;

/** Commands of the verification screen. */
public enum VerificationEvent {
    SHOW_WRONG_VERIFICATION_CODE,
    ALLOW_CONFIRM,
    SET_VERIFICATION_CODE
}
