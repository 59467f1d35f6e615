package app.wallet.profile;

import java.util.function.Function;

/**
 * Turns a wallet profile field's text into the payload of its change event, by kind: 0 the name,
 * 1 the surname and 2 the e-mail (trimmed), 3 the phone number (digits only).
 */
public final class ProfileInputHandler implements Function {

    public final Object flow;
    public final int kind;

    public ProfileInputHandler(Object flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        String text = value == null ? "" : value.toString();
        switch (kind) {
            case 0:
            case 1:
            case 2:
                return text.trim();
            case 3:
                return text.replaceAll("[^0-9]", "");
            default:
                throw new IllegalStateException("No wallet profile input of kind " + kind);
        }
    }
}
