package cancel;

import io.reactivex.rxjava3.functions.Consumer;

import model.ProfileConfig;

/** Reacts to the loading of a cancel flow's terms; the kind picks the moment. */
public final class OrderCallback3 implements Consumer<Object> {
    public final OrderFlow flow;
    public final int kind;

    public OrderCallback3(OrderFlow flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        OrderActions screen = (OrderActions) flow.actions;
        switch (kind) {
            case 1:
                // Loading started.
                screen.onWorkingChanged(true);
                return;
            case 2: {
                // The terms arrived: kept for the cancel steps, and the reasons are offered.
                ProfileConfig config = (ProfileConfig) value;
                flow.config = config;
                screen.onReasonChoice(config.reasons);
                return;
            }
            case 3:
                screen.onCancellationError();
                return;
            default:
                throw new IllegalStateException("No callback of kind " + kind);
        }
    }
}
