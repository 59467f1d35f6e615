package app.session;

import app.logging.Logger;
import sync.RefreshController;

import java.util.HashSet;

/**
 * The driver's signed-in session as its listeners see it when attached (app.ui2.TransitionListener):
 * the observers told when the app goes to the foreground or back, the session's providers, its
 * periodic refresh, its log and the app's foreground state.
 */
public final class SessionContext {
    public final HashSet foregroundObservers = new HashSet<>();
    public final SessionComponent component;
    public final RefreshController refresh;
    public final Logger log;
    public final AppState appState;

    public SessionContext(SessionComponent component, RefreshController refresh, Logger log, AppState appState) {
        this.component = component;
        this.refresh = refresh;
        this.log = log;
        this.appState = appState;
    }
}
