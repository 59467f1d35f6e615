package closures;

import java.util.function.Supplier;

/** Hands out what it closes over, chosen by kind. Kind 3: the live session presenter. */
public final class ClosureCallback implements Supplier<Object> {
    public final Object target;
    public final int kind;

    public ClosureCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 3:
                return target;
            default:
                throw new IllegalStateException("Unknown closure kind " + kind);
        }
    }
}
