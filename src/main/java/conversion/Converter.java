package conversion;

import java.util.function.Function;

/**
 * Converts a present value by kind. Its one user, app.dispatch5.DispatchAdapter kind 5 (kind 3 here),
 * is reached by no caller, so what it converts is not known: every kind throws
 * UnsupportedOperationException with the kind.
 */
public final class Converter implements Function {
    public final int kind;

    public Converter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        throw new UnsupportedOperationException("conversion.Converter kind " + kind);
    }
}
