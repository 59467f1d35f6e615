package bubble;

import analytics.AnalyticsEvent;
import overlay.BubbleView;

import java.util.function.Consumer;

/** Puts the parameters of a bubble analytics event. Kind 1 (an order accepted from the bubble): the bubble's state. */
public final class BubbleAction implements Consumer<AnalyticsEvent> {
    public final BubbleView view;
    public final int kind;

    public BubbleAction(BubbleView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(AnalyticsEvent event) {
        switch (kind) {
            case 1:
                event.put(view.state, "bubble_state");
                return;
            default:
                throw new IllegalStateException("No bubble action of kind " + kind);
        }
    }
}
