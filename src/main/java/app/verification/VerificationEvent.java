package app.verification;

import core.BaseEvent;

/** An event of the verification screens: a VerificationType and its payload (or null). */
public final class VerificationEvent extends BaseEvent {
    public VerificationEvent(VerificationType type, Object payload) {
        super(type, payload);
    }
}
