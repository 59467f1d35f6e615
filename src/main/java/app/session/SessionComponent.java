package app.session;

import app.callbacks2.OfferRepository;
import app.wiring.CrashKeyReporter;

import java.util.function.Supplier;

/**
 * What the signed-in session provides to its listeners, each through a provider read on attach.
 */
public final class SessionComponent {
    public final Supplier<OfferRepository> offerRepositoryProvider;
    public final Supplier<CrashKeyReporter> crashKeyReporter;
    /** The driver's component graph (an app.di2.AppComponent), set once the session's graph is built. */
    public Object driverComponent;

    public SessionComponent(Supplier<OfferRepository> offerRepositoryProvider, Supplier<CrashKeyReporter> crashKeyReporter) {
        this.offerRepositoryProvider = offerRepositoryProvider;
        this.crashKeyReporter = crashKeyReporter;
    }
}
