package tracking;

import android.app.Activity;

import cancel.CancellationFlow;

import java.util.function.Consumer;

/**
 * Shows a cancellation flow on the page's activity. Kind 2: the flow asks to confirm cancelling,
 * with onReason asking for the reason once confirmed.
 */
public final class CancellationConsumer implements Consumer<Activity> {
    public final CancellationFlow flow;
    public final Consumer<CancellationFlow> onReason;
    public final Consumer<CancellationFlow> onConfirm;
    public final int kind;

    public CancellationConsumer(CancellationFlow flow, Consumer<CancellationFlow> onReason, Consumer<CancellationFlow> onConfirm, int kind) {
        this.flow = flow;
        this.onReason = onReason;
        this.onConfirm = onConfirm;
        this.kind = kind;
    }

    @Override
    public void accept(Activity view) {
        if (kind != 2) {
            throw new IllegalStateException("CancellationConsumer kind " + kind);
        }
        flow.show(onReason, onConfirm);
    }
}
