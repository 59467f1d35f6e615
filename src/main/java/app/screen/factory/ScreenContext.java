package app.screen.factory;

import core.AppContext;

import context.BaseContext;
import context.ContextHost;

import host.NavigatorHost;

/**
 * Adds nothing to BaseContext and passes the host, app context and navigator straight through.
 */
public final class ScreenContext extends BaseContext {
    public ScreenContext(ContextHost h, AppContext ac, NavigatorHost nav) {
        super(h, ac, nav);
    }

    /** Opens screens in this context and waits for them to close (app.numberformat.CaseMapper kind 12). */
    public final ScreenRouter router = new ScreenRouter(this);
    /** The same router, as the login flow names it (app.factory3.DeferredProvider kind 2). */
    public final ScreenRouter navigator = router;
    /** The same router, as the flows name it that run their steps in this context (ScreenRouter.run). */
    public final ScreenRouter runner = router;

    /** The dialogs screens ask the driver through (IncomingOfferPresenter: the ETA input). */
    public final prompts.ScreenDialogs dialogs = new prompts.ScreenDialogs(this);

    /** The same as launch (the name OfferFlowPresenter uses for the card entry). */
    public ScreenLaunch execute(Object owner, java.util.function.Supplier screen, java.util.function.Consumer navigate) {
        return launch(owner, screen, navigate);
    }

    /** The same as launch (the name DriverEventHandler uses). */
    public ScreenLaunch create(Object owner, java.util.function.Supplier screen, java.util.function.Consumer navigate) {
        return launch(owner, screen, navigate);
    }

    /** The same as launch (the name the profile and settings pages use: app.orders2.DriverProfilePresenter). */
    public ScreenLaunch perform(Object owner, java.util.function.Supplier screen, java.util.function.Consumer navigate) {
        return launch(owner, screen, navigate);
    }

    /** The same router, as the profile page names it for the page whose answer it waits for (request). */
    public final ScreenRouter client = router;

    /** The same as launch (the name ModePresenter and TopUpPresenter use). */
    public ScreenLaunch openScreen(Object owner, java.util.function.Supplier screen, java.util.function.Consumer navigate) {
        return launch(owner, screen, navigate);
    }

    /** Opens the supplier's screen through navigate once the returned launch is started. */
    public ScreenLaunch launch(Object owner, java.util.function.Supplier screen, java.util.function.Consumer navigate) {
        return router.launch(owner, screen, navigate);
    }
}
