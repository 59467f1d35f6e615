package app.screen2;

import operators.Predicate2;

/** Kind 0 passes events while {@code hasPhone} is set, any other kind while it is not set. */
public final class FlagPredicate implements Predicate2 {
    public final int kind;

    public FlagPredicate(HomeController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    public final HomeController controller;

    /**
     * Reads hasPhone on every event, so handleAction can switch routing later without rebuilding
     * the stream.
     */
    @Override public final boolean test(Object event) {
        switch (kind) {

            case 0:  return controller.hasPhone;
            default: return !controller.hasPhone;
        }
    }
}
