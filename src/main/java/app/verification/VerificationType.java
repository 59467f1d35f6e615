package app.verification;

/**
 * User actions of the verification screens: a typed code to check (payload: the code, or null)
 * and a confirmed deletion.
 */
public enum VerificationType {
    CHECK_VERIFICATION_CODE,
    CONFIRM_DELETE
}
