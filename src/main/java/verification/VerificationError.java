package verification;

/**
 * Why a value failed the app's own check before it was sent (reported to analytics as
 * verification_error_local): the field's name and the reason.
 */
public final class VerificationError {
    public final String field;
    public final String reason;

    public VerificationError(String field, String reason) {
        this.field = field;
        this.reason = reason;
    }

    @Override
    public String toString() {
        return field + ": " + reason;
    }
}
