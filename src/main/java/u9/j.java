package u9;

import java.util.function.Predicate;

/** Conditions on the startup; kind 0: the state changes were all applied. */
public final class j implements Predicate<p_2> {
    public final int kind;

    public j(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(p_2 manager) {
        switch (kind) {
            case 0:
                return manager.e.statesApplied;
            default:
                throw new IllegalStateException("No condition of kind " + kind);
        }
    }
}
