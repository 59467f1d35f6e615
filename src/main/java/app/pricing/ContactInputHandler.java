package app.pricing;

import java.util.function.Function;

/**
 * Turns a wallet contact field's text into the payload of its change event, by kind: 0 the
 * e-mail (trimmed), 1 the phone number (digits only).
 */
public final class ContactInputHandler implements Function {

    public final Object flow;
    public final int kind;

    public ContactInputHandler(Object flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        String text = value == null ? "" : value.toString();
        switch (kind) {
            case 0:
                return text.trim();
            case 1:
                return text.replaceAll("[^0-9]", "");
            default:
                throw new IllegalStateException("No wallet contact input of kind " + kind);
        }
    }
}
