package app.functions;

import java.util.HashMap;
import java.util.function.Function;

/** A function chosen by kind. Kind 26 makes the empty map of a new owner's records (TaskRunnable 26). */
public final class SwitchingFunction implements Function {
    public final int kind;

    public SwitchingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object key) {
        switch (kind) {
            case 26:
                return new HashMap();
            default:
                throw new IllegalStateException("Unknown function kind " + kind);
        }
    }
}
