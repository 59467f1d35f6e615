package cancel;

import io.reactivex.rxjava3.functions.Action;

/** Runs when a request of a cancel flow ends; the kind picks what it does. */
public final class OrderCallback4 implements Action {
    public final OrderFlow flow;
    public final int kind;

    public OrderCallback4(OrderFlow flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((OrderActions) flow.actions).onWorkingChanged(false);
                return;
            default:
                throw new IllegalStateException("No callback of kind " + kind);
        }
    }
}
