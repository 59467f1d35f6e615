package providers;

import kotlin.jvm.functions.Function0;

import model.PendingAction;

/**
 * Lazy values by kind. Kind 6: the map activity's touch hook (BaseDriverMapActivity), a
 * PendingAction with nothing waiting yet.
 */
public final class ValueProvider implements Function0<Object> {
    public final int kind;

    public ValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6:
                return new PendingAction();
            default:
                throw new IllegalStateException("ValueProvider kind " + kind + " is unknown");
        }
    }
}
