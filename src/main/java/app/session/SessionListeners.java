package app.session;

import app.logging.Logger;
import app.ui2.ConnectivityCallback;
import app.ui2.TransitionListener;

import java.util.Arrays;
import java.util.List;

import session.ForegroundObserver;

/**
 * The signed-in session's listeners (app.ui2.TransitionListener): attached with the session's context
 * when the login is accepted and detached when the connection leaves it. The app is in the foreground
 * while one of its screens is active (the navigator's callback); the context's foreground observers are
 * told of each change.
 */
public final class SessionListeners implements ConnectivityCallback {
    public final Logger logger = Logger.forClass(SessionListeners.class);
    public final SessionContext context;
    public final List<TransitionListener> listeners;
    private boolean attached;

    public SessionListeners(SessionContext context, TransitionListener... listeners) {
        this.context = context;
        this.listeners = Arrays.asList(listeners);
    }

    /** Attaches the listeners when the session signs in, detaches them when it no longer is. */
    public void onSessionState(boolean signedIn) {
        if (signedIn == attached) {
            return;
        }
        attached = signedIn;
        for (TransitionListener listener : listeners) {
            try {
                if (signedIn) {
                    listener.onAttach(context);
                } else {
                    listener.onDetach(context);
                }
            } catch (RuntimeException e) {
                logger.warn("Session listener " + listener.getClass().getSimpleName() + " failed", e);
            }
        }
    }

    @Override
    public void onConnectivityChanged(boolean foreground) {
        context.appState.foreground = foreground;
        for (Object observer : context.foregroundObservers.toArray()) {
            ((ForegroundObserver) observer).onForegroundChanged(foreground);
        }
    }
}
