package actions;

/** An event of the verification screen (VerificationViewModel): a VerificationActionType and the typed code. */
public final class VerificationAction extends mvp.Action {
    public VerificationAction(Enum type, Object data) {
        super(type, data);
    }
}
