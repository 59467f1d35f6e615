package app.session;

import java.util.HashSet;

/**
 * The driver's signed-in session as its listeners see it when attached (app.ui2.TransitionListener):
 * the observers told when the app goes to the foreground or back.
 */
public final class SessionContext {
    public final HashSet foregroundObservers = new HashSet<>();
}
