package app.core2;

import app.core.EntryContext;
import app.wiring.Binding;

/**
 * The context the order and offer registries share with their entries (app.dispatch4.StateHolder,
 * ChannelHub), and the set of tracking pixels the app keeps (setBinding yields a java.util.Set;
 * AppComponent.trackingPixProvider()).
 */
public final class CoreContext implements EntryContext {
    public final Binding setBinding;

    public CoreContext(Binding setBinding) {
        this.setBinding = setBinding;
    }
}
