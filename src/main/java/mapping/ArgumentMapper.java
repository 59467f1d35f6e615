package mapping;

import java.util.function.Function;

import jobs.CreditBalance;

/**
 * Picks a value out of the arguments a screen was opened with. Kind 4 (app.orders2.MainMenuScreen):
 * the driver's credit balance the side menu shows until the session sends a newer one; arguments
 * that carry no balance give none (null, so Optional.map gives an empty Optional).
 */
public final class ArgumentMapper implements Function {
    public final int kind;

    public ArgumentMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object arguments) {
        if (kind != 4) {
            throw new IllegalStateException("No argument mapping of kind " + kind);
        }
        return arguments instanceof CreditBalance ? arguments : null;
    }
}
