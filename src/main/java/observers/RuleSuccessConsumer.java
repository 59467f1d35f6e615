package observers;

import io.reactivex.rxjava3.functions.Consumer;

import app.logging.Logger;

/**
 * Receives a device-check rule's result, chosen by kind. Kind 26: logs the result under the name of
 * the emulator rule (target) that gave it, so the log shows every rule that finished, not just the
 * first one.
 */
public final class RuleSuccessConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public RuleSuccessConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        switch (kind) {
            case 26:
                Logger.create(target.getClass()).debug("Emulator check result: " + result);
                return;
            default:
                throw new IllegalStateException("Unknown consumer kind " + kind);
        }
    }
}
