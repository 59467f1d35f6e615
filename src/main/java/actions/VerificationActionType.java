package actions;

/** What the verification screen asks; VerificationViewModel switches on the ordinal. */
public enum VerificationActionType {
    CLOSE,
    CONFIRM_CODE,
    CODE_CHANGED
}
