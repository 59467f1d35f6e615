package app.ui.common;

import java.util.function.Function;

/**
 * The payload of a wallet form field's focus change, by kind: 0 the Boolean focus flag itself
 * (true when the field got the focus).
 */
public final class FocusMapper implements Function {

    public final int kind;

    public FocusMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object focused) {
        if (kind == 0) {
            return Boolean.TRUE.equals(focused);
        }
        throw new IllegalStateException("FocusMapper kind " + kind + " is unknown");
    }
}
