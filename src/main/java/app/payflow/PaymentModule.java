package app.payflow;

import app.screen.factory.ScreenContext;

/** The payment part of the graph: the screen context payment screens open others through, and the payment event handlers (a Set). */
public final class PaymentModule {
    public final ScreenContext screenContext;
    /** Gives the Set of payment event handlers (an app.inject.ValueProvider). */
    public final Object handlersProvider;

    public PaymentModule(ScreenContext screenContext, Object handlersProvider) {
        this.screenContext = screenContext;
        this.handlersProvider = handlersProvider;
    }

    public ScreenContext navigator() {
        return screenContext;
    }
}
